/*
 * Turns the language reply into the domain response through ResponseMessage helpers.
 */
package data.source.remote.dto.job_seeker_language

import common.utils.ResponseMessage
import domain.model.add_language.AddOrUpdateLanguageResponse

fun AddOrUpdateLanguageDto.toAddOrUpdateLanguageResponse(): AddOrUpdateLanguageResponse {
    // errorMsg calls the same helper as successMsg, but with 400 in place of 200 and 201 as the
    // codes to match.
    return AddOrUpdateLanguageResponse(
        nameErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("name")),
        successMsg = ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(200, 201)),
        errorMsg = ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(400))
    )
}
