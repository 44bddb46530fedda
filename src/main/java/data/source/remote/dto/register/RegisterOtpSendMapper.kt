/*
 * Turns the OTP-send reply into either a register response or a profile-update response. Both
 * mappers look up one error message per field key in errors. Both ask ResponseMessage for a
 * success message with statuses 200 or 201, and for another message with status 400 that becomes
 * errorMsg. After building the result, an errorMsg whose English text contains "otp" overwrites
 * otpErrorMsg.
 */
package data.source.remote.dto.register

import common.utils.ResponseMessage
import domain.model.profile.overview.ProfileUpdateResponse
import domain.model.register.RegisterResponse

fun RegisterOtpSendDto.toRegisterResponse(): RegisterResponse {
    val phoneFieldName = "phone_number"
    val phoneErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        keys = arrayOf(phoneFieldName),
    )
    val emailFieldName = "email"
    val emailErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        keys = arrayOf(emailFieldName),
    )
    val otpFieldName = "otp"
    val otpErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        keys = arrayOf(otpFieldName)
    )
    val successMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, arrayOf(200, 201)
    )
    val otpSendAlreadyExitMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, arrayOf(400)
    )
    // Only an exact 400 marks the send as failed; a null statusCode gives false.
    val otpSendAlreadyExit = statusCode == 400
   return RegisterResponse(
        emailErrorMsg = emailErrorMsg,
        phoneErrorMsg = phoneErrorMsg,
        otpErrorMsg = otpErrorMsg,
        errorMsg = otpSendAlreadyExitMsg,
        successMsg = successMsg,
        isOtpSendFailed = otpSendAlreadyExit

    ).apply {
        // An error that mentions the OTP is also shown as the OTP error.
        errorMsg?.let {

            // Only the en text is checked, lowercased first, so "Invalid OTP" matches and replaces
            // any otp-key error found above.
            if (it.en.lowercase().contains("otp")){
                this.otpErrorMsg = it
            }
        }
    }
}
/**
 * Mirrors the register mapping, but reads the name key instead of phone_number and carries the
 * token into the result.
 */
fun RegisterOtpSendDto.toProfileUpdateResponse(): ProfileUpdateResponse {
    val nameFieldName = "name"
    val nameErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        keys = arrayOf(nameFieldName)
    )
    val emailFieldName = "email"
    val emailErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        keys = arrayOf(emailFieldName),
    )
    val otpFieldName = "otp"
    val otpErrorMsg = ResponseMessage().getErrorMessage(
        errors = errors,
        keys = arrayOf(otpFieldName),
    )
    val successMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, arrayOf(200, 201)
    )
    val otpSendAlreadyExitMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, arrayOf(400)
    )
    // As in the register mapper, a status other than 400, including null, leaves isOtpSendFailed
    // false.
    val otpSendAlreadyExit = statusCode == 400
  return  ProfileUpdateResponse(
        nameErrorMsg = nameErrorMsg,
        emailErrorMsg = emailErrorMsg,
        otpErrorMsg = otpErrorMsg,
        successMsg = successMsg,
        errorMsg = otpSendAlreadyExitMsg,
        token = token,
        isOtpSendFailed = otpSendAlreadyExit

    ).apply {
        // An error that mentions the OTP is also shown as the OTP error.
        errorMsg?.let {

            // Runs after construction, so the copied message wins over the otp-key error.
            if (it.en.lowercase().contains("otp")){
                this.otpErrorMsg = it
            }
        }
    }
}
