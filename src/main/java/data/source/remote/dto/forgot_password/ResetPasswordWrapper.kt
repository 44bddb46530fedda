/*
 * Maps a ResetPasswordDto to a ForgotPasswordResponse. Each field error is looked up by its key in
 * errors, and message goes to getSuccessMsg twice: with code 200 for success text and with 400 for
 * failure text.
 */
package data.source.remote.dto.forgot_password

import common.utils.ResponseMessage
import domain.model.forgot_password.ForgotPasswordResponse

fun ResetPasswordDto.toForgotPasswordResponse(): ForgotPasswordResponse {
    val emailErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("email"))
    val passwordErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("password"))
    val confirmPasswordErrorMsg =
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("confirm_password"))
    val otpErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("otp"))
    val successMsg = ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(200))
    val resetPasswordFailMsg = ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(400))
    // Any 400 marks the OTP as expired, even when the errors name other fields.
    val otpExpiredMsg = statusCode == 400
    return ForgotPasswordResponse(
        emailErrorMsg = emailErrorMsg,
        otpErrorMsg = otpErrorMsg,
        passwordErrorMsg = passwordErrorMsg,
        confirmPasswordErrorMsg = confirmPasswordErrorMsg,
        otpExpired = otpExpiredMsg,
        successMsg = successMsg,
        errorMsg = resetPasswordFailMsg
    ).also { response ->
        // A general error that mentions the OTP is shown on the OTP field
        response.errorMsg?.let {
            // Only the English text is checked, and case is ignored. An errorMsg reading "Invalid
            // OTP" would replace any field-level OTP error.
            if (it.en.lowercase().contains("otp")) {
                response.otpErrorMsg = it
            }
        }
    }
}
