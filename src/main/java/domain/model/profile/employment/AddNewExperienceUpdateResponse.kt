/*
 * Holds the result of adding an experience: an optional message per form field, plus overall
 * success and error messages.
 */
package domain.model.profile.employment

import models.Message

/**
 * Every field defaults to null, which leaves that message unset.
 */
data class AddNewExperienceUpdateResponse(
    val companyNameErrorMsg: Message? = null,
    val expTitleErrorMsg: Message? = null,
    val industryTypeIdErrorMsg: Message? = null,
    val departmentErrorMsg: Message? = null,
    val jobLocationErrorMsg: Message? = null,
    val expDescriptionErrorMsg: Message? = null,
    val startingDateErrorMsg: Message? = null,
    val endingDateErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null
)
