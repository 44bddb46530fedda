/*
 * Carries a login outcome: optional per-field error messages, a general success or error message,
 * and a token.
 */
package domain.model.login

import models.Message

data class LoginResponse(
    val emailOrPhoneErrorMsg: Message? = null,
    val passwordErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null,
    val token: String? = null
)
