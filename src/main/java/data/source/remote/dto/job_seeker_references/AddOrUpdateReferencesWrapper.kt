/*
 * Converts the add-or-update reply into the domain response. A new ResponseMessage is asked for
 * one error text per form field, and for a success text and an error text chosen by status code.
 */
package data.source.remote.dto.job_seeker_references

import common.utils.ResponseMessage
import domain.model.add_references.AddOrUpdateReferencesResponse

fun AddOrUpdateReferencesDto.toAddOrUpdateReferencesResponse(): AddOrUpdateReferencesResponse {
    // Each field error queries the same errors list with one key, such as "phone_number" for the
    // phone. Both summary texts come from getSuccessMsg: codes 200 and 201 give the success text,
    // and 400 gives the error text.
    return AddOrUpdateReferencesResponse(
        nameErrorMsg = ResponseMessage().getErrorMessage(errors = errors, keys = arrayOf("name")),
        emailErrorMsg = ResponseMessage().getErrorMessage(errors = errors, keys = arrayOf("email")),
        phoneErrorMsg = ResponseMessage().getErrorMessage(
            errors = errors,
            keys = arrayOf("phone_number")
        ),
        orgErrorMsg = ResponseMessage().getErrorMessage(
            errors = errors,
            keys = arrayOf("organization")
        ),
        designationErrorMsg = ResponseMessage().getErrorMessage(
            errors = errors,
            keys = arrayOf("designation")
        ),
        addressErrorMsg = ResponseMessage().getErrorMessage(errors = errors, keys = arrayOf("address")),
        successMsg = ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(200, 201)),
        errorMsg = ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(400))

    )
}
