/*
 * Carries the result of adding or updating a training: an optional message for each input field,
 * plus general success and error messages.
 */
package domain.model.add_training

import models.Message

data class AddOrUpdateTrainingResponse (
    val  courseTitleErrorMsg: Message? = null,
    val instituteNameErrorMsg: Message? = null,
    val startingDateErrorMsg: Message? = null,
    val endingDateErrorMsg: Message? = null,
    val courseDescriptionErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null
)
