/*
 * Converts a decoded login reply into the domain LoginResponse. It picks one email message, one
 * password message and two status messages, and passes the token through.
 */
package data.source.remote.dto.login

import common.utils.ResponseMessage
import domain.model.login.LoginResponse

fun LoginDto.toLoginResponse(): LoginResponse {

    // Email and phone number share one slot. Structured errors come first, then three message
    // spellings are tried in turn, stopping at the first non-null result.
    var errorMsgEmail = ResponseMessage()
        .getErrorMessage(errors, keys = arrayOf("email", "phone_number"))

    if (errorMsgEmail == null) {
        errorMsgEmail = ResponseMessage().filterErrorFromMassage(message, "email")
        if (errorMsgEmail == null) {
            errorMsgEmail = ResponseMessage().filterErrorFromMassage(message, "phone_number")
            if (errorMsgEmail == null) {
                errorMsgEmail = ResponseMessage().filterErrorFromMassage(message, "phone number")
            }
        }
    }
    var errorMsgPassword =
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("password"))
    if (errorMsgPassword == null) {
        errorMsgPassword = ResponseMessage().filterErrorFromMassage(message, "password")
    }

    // The same helper builds both status messages; only the list of status codes passed to it
    // differs.
    val successMsg =
        ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(200))
    // Message picked for the client and server error status codes
    val errorMsg = ResponseMessage()
        .getSuccessMsg(
            message, statusCode,
            arrayOf(
                400,
                401,
                500,
                501
            )
        )
    return LoginResponse(
        errorMsgEmail,
        errorMsgPassword,
        successMsg,
        errorMsg,
        token
    )
}
