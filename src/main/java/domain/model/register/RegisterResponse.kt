/*
 * Carries a registration result: optional per-field errors, general error or success messages, and
 * a token.
 */
package domain.model.register

import models.Message

/**
 * isOtpSendFailed defaults to true; only otpErrorMsg is reassignable.
 */
data class RegisterResponse(
    val nameErrorMsg: Message? = null,
    val emailErrorMsg: Message? = null,
    val phoneErrorMsg: Message? = null,
    val passwordErrorMsg: Message? = null,
    val confirmPasswordErrorMsg: Message? = null,
    var otpErrorMsg: Message? = null,
    val errorMsg: Message? = null,
    val successMsg: Message? = null,
    val isOtpSendFailed: Boolean = true,
    val token: String? = null,
)
