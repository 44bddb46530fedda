package data.source.remote.dto.register

import common.utils.ResponseMessage
import domain.model.register.RegisterResponse

/**
 * Each input error is looked up by its own field name in the same errors list. The success message
 * is tied to status codes 200 and 201.
 */
fun RegisterDto.toRegisterResponse() : RegisterResponse {
    // A null otp lookup falls back to the top-level message, checked against status code 400.
    return RegisterResponse(
        nameError = ResponseMessage().getErrorMessage(
            errors,
            inputName = arrayOf("name")
        ),
        emailError = ResponseMessage().getErrorMessage(
            errors,
            inputName = arrayOf("email")
        ),
        phoneNumberError = ResponseMessage().getErrorMessage(
            errors,
            inputName = arrayOf("phone_number")
        ),
        passwordError = ResponseMessage().getErrorMessage(
            errors,
            inputName = arrayOf("password")
        ),
        otpError = ResponseMessage().getErrorMessage(
            errors,
            inputName = arrayOf("otp")
        ) ?: ResponseMessage().getErrorMessage(apiMsg = message, apiStatusCode = statusCode, expectedStatusCode = arrayOf(400)),
        successMsg = ResponseMessage().getSuccessMsg(apiMsg = message, apiStatusCode = statusCode, expectedStatusCode = arrayOf(200, 201)),
        token = token
    )
}
