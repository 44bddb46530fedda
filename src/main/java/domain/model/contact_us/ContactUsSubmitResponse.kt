/*
 * Carries optional Message values, one for each contact form field plus general success and error
 * ones, each null by default.
 */
package domain.model.contact_us

import models.Message

data class ContactUsSubmitResponse(
    val nameErrorMsg: Message? = null,
    val phoneErrorMsg: Message? = null,
    val emailErrorMsg: Message? = null,
    val issueErrorMsg: Message? = null,
    val descErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null
)
