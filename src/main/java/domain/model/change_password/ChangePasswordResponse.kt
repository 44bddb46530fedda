/*
 * Optional per-field, success and general error messages for a password change; any message left
 * unset defaults to null.
 */
package domain.model.change_password

import models.Message

data class ChangePasswordResponse(
    val currentPasswordErrorMsg: Message? = null,
    val newPasswordErrorMsg: Message? = null,
    val confirmPasswordErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null,
)
