/*
 * Result of adding or updating a PscOrJsc entry: error Messages for each request text field except
 * password, plus overall success and error messages.
 */
package domain.model.education.psc_jsc

import models.Message

data class AddOrUpdateEducationPscOrJscResponse(
    val examLevelErrorMsg: Message? = null,
    val registrationErrorMsg: Message? = null,
    val rollErrorMsg: Message? = null,
    val passingYearErrorMsg: Message? = null,
    val schoolNameErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null,
)
