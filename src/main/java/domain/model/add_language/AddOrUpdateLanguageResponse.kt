/*
 * Carries one optional message for each outcome: a name error, success or a general error.
 */
package domain.model.add_language

import models.Message

data class AddOrUpdateLanguageResponse(
    val nameErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null,
)
