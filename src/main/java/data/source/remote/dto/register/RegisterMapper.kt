/*
 * Turns the register reply into the domain result. It pulls one error message per input field out
 * of the shared error list by key, and it picks general messages by status code.
 */
package data.source.remote.dto.register

import common.utils.ResponseMessage
import domain.model.register.RegisterResponse

fun RegisterDto.toRegisterResponse() : RegisterResponse {
    // When the otp lookup yields null, the otp message falls back to the general message, checked
    // only against status 400. The success message accepts only status 200 or 201.
    return RegisterResponse(
        nameErrorMsg = ResponseMessage().getErrorMessage(
            errors,
            keys = arrayOf("name")
        ),
        emailErrorMsg = ResponseMessage().getErrorMessage(
            errors,
            keys = arrayOf("email")
        ),
        phoneErrorMsg = ResponseMessage().getErrorMessage(
            errors,
            keys = arrayOf("phone_number")
        ),
        passwordErrorMsg = ResponseMessage().getErrorMessage(
            errors,
            keys = arrayOf("password")
        ),
        otpErrorMsg = ResponseMessage().getErrorMessage(
            errors,
            keys = arrayOf("otp")
        ) ?: ResponseMessage().getErrorMessage(message = message, statusCode = statusCode, acceptableStatusCode = arrayOf(400)),
        successMsg = ResponseMessage().getSuccessMsg(message = message, statusCode = statusCode, acceptableStatusCode = arrayOf(200, 201)),
        token = token
    )
}
