/*
 * Converts the OTP-send response into the domain result, deriving an email error, a success text
 * and a failure flag from the same fields.
 */
package data.source.remote.dto.forgot_password

import common.utils.ResponseMessage
import domain.model.forgot_password.ForgotPasswordResponse

fun ForgotPasswordOtpSendDto.toForgotPasswordResponse(): ForgotPasswordResponse {


    // Field errors for the email key are tried first; only if that yields null is the top-level
    // message, checked against status 400, used instead.
    val errorMessage = ResponseMessage().getErrorMessage(
        errors = errors,
        keys = arrayOf("email")
    ) ?: ResponseMessage().getErrorMessage(
        message = message,
        statusCode = statusCode,
        acceptableStatusCode = arrayOf(400)
    )

    val successMessage = ResponseMessage().getSuccessMsg(
        message = message,
        statusCode = statusCode,
        acceptableStatusCode = arrayOf(200, 201),
    )


    return ForgotPasswordResponse(
        emailErrorMsg = errorMessage,
        isOtpSendFailed = statusCode == 400,
        successMsg = successMessage
    )

}
