package data.source.remote.dto.forgot_password

import common.utils.ResponseMessage
import domain.model.forgot_password.ForgotPasswordResponse

fun ForgotPasswordOtpSendDto.toForgotPasswordResponse(): ForgotPasswordResponse {


    // Field errors take precedence; the message lookup runs only when that returns null.
    val errorMessage = ResponseMessage().getErrorMessage(
        errors = errors,
        emailError = "email"
    ) ?: ResponseMessage().getErrorMessage(
        message = message,
        statusCode = statusCode,
        statusCodeArray = arrayOf(400)
    )

    val successMessage = ResponseMessage().getSuccessMsg(
        message = message,
        statusCode = statusCode,
        statusCodeArray = arrayOf(200, 201),
    )


    return ForgotPasswordResponse(
        errorMessage = errorMessage,
        hasEmailError = statusCode == 400,
        successMessage = successMessage
    )

}
