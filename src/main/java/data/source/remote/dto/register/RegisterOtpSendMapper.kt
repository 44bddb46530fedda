package data.source.remote.dto.register

import common.utils.ResponseMessage
import domain.model.profile.overview.ProfileUpdateResponse
import domain.model.register.RegisterResponse

/**
 * Maps a registration OTP reply: errors are split by field name, and the reply message is read
 * once for 200/201 and once for 400.
 */
fun RegisterOtpSendDto.toRegisterResponse(): RegisterResponse {
    val phoneFieldName = "phone_number"
    val phoneErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        fieldNamesToCheck = *arrayOf(phoneFieldName),
    )
    val emailFieldName = "email"
    val emailErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        fieldNamesToCheck = *arrayOf(emailFieldName),
    )
    val otpFieldName = "otp"
    val otpErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        fieldNamesToCheck = *arrayOf(otpFieldName)
    )
    val successMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, 200, 201
    )
    val otpSendAlreadyExitMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, 400
    )
    // Only an exact 400 status marks the OTP as already sent; a null status counts as not sent.
    val otpSendAlreadyExit = statusCode == 400
   return RegisterResponse(
        email = emailErrorMsg,
        phone = phoneErrorMsg,
        errorMsg = otpErrorMsg,
        alreadyExitMessage = otpSendAlreadyExitMsg,
        successMsg = successMsg,
        otpAlreadySend = otpSendAlreadyExit

    ).apply {
        // An error that mentions the OTP is also shown as the OTP error.
        errorMsg?.let {

            // Only the English text is checked, case-insensitively.
            if (it.en.lowercase().contains("otp")){
                this.otpErrorMsg = it
            }
        }
    }
}
/**
 * Same mapping as toRegisterResponse, but with a name field in place of phone and the token passed
 * through.
 */
fun RegisterOtpSendDto.toProfileUpdateResponse(): ProfileUpdateResponse {
    val nameFieldName = "name"
    val nameErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        fieldNamesToCheck = *arrayOf(nameFieldName)
    )
    val emailFieldName = "email"
    val emailErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        fieldNamesToCheck = *arrayOf(emailFieldName),
    )
    val otpFieldName = "otp"
    val otpErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        fieldNamesToCheck = *arrayOf(otpFieldName),
    )
    val token = token
    val successMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, 200, 201
    )
    val otpSendAlreadyExitMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, 400
    )
    // Same rule as the registration mapping: only status 400 sets this.
    val otpSendAlreadyExit = statusCode == 400
  return  ProfileUpdateResponse(
        name = nameErrorMsg,
        email = emailErrorMsg,
        errorMsg = otpErrorMsg,
        successMsg = successMsg,
        alreadyExitMessage = otpSendAlreadyExitMsg,
        token = token,
        otpAlreadySend = otpSendAlreadyExit

    ).apply {
        // An error that mentions the OTP is also shown as the OTP error.
        errorMsg?.let {

            if (it.en.lowercase().contains("otp")){
                this.otpErrorMsg = it
            }
        }
    }
}
