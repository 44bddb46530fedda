/*
 * Maps the decoded contact-us reply to the domain submit result, taking one error message per form
 * field key and two status-based messages.
 */
package data.source.remote.dto.contact_us

import common.utils.ResponseMessage
import domain.model.contact_us.ContactUsSubmitResponse

/**
 * Arguments are positional, so their order must match the ContactUsSubmitResponse constructor; the
 * last two differ only in the status code passed, 201 or 400.
 */
fun ContactUsResponseDto.toContactUsSubmitResponse() = ContactUsSubmitResponse(
    ResponseMessage().getErrorMessage(errors, keys = arrayOf("name")),
    ResponseMessage().getErrorMessage(errors, keys = arrayOf("contact_no")),
    ResponseMessage().getErrorMessage(errors, keys = arrayOf("email")),
    ResponseMessage().getErrorMessage(errors, keys = arrayOf("issue_type")),
    ResponseMessage().getErrorMessage(errors, keys = arrayOf("issue_description")),
    ResponseMessage().getSuccessMsg(this.message, this.statusCode, arrayOf(201)),
    ResponseMessage().getSuccessMsg(this.message, this.statusCode, arrayOf(400)),
)
