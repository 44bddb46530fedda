/*
 * Holds per-field validation messages, outcome flags and overall messages for password reset;
 * isOtpSendFailed starts true unless a caller sets it false.
 */
package domain.model.forgot_password

import models.Message

data class ForgotPasswordResponse(
    val emailErrorMsg: Message? = null,
    var otpErrorMsg: Message? = null,
    val passwordErrorMsg: Message? = null,
    val confirmPasswordErrorMsg: Message? = null,
    val isOtpSendFailed : Boolean = true,
    val otpExpired: Boolean = false,
    val successMsg: Message? = null,
    val errorMsg: Message? = null,
)
