package data.source.remote.dto.job_seeker_references

import common.utils.ResponseMessage
import domain.model.add_references.AddOrUpdateReferencesResponse

/**
 * Keys must match the server's field names, such as "phone_number", not the Kotlin property names.
 */
fun AddOrUpdateReferencesDto.toAddOrUpdateReferencesResponse(): AddOrUpdateReferencesResponse {
    // successMsg and errorMsg both call getSuccessMsg and differ only in the status codes passed:
    // 200 and 201 versus 400.
    return AddOrUpdateReferencesResponse(
        nameErrMsg = ResponseMessage().getErrorMessage(message = errors, key = arrayOf("name")),
        emailErrMsg = ResponseMessage().getErrorMessage(message = errors, key = arrayOf("email")),
        phoneNumberErrMsg = ResponseMessage().getErrorMessage(
            message = errors,
            key = arrayOf("phone_number")
        ),
        organizationErrMsg = ResponseMessage().getErrorMessage(
            message = errors,
            key = arrayOf("organization")
        ),
        designationErrMsg = ResponseMessage().getErrorMessage(
            message = errors,
            key = arrayOf("designation")
        ),
        addressErrMsg = ResponseMessage().getErrorMessage(message = errors, key = arrayOf("address")),
        successMsg = ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(200, 201)),
        errorMsg = ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(400))

    )
}
