/*
 * Immutable snapshot of the change-password form: the three typed passwords, a loading flag, and
 * the latest response and error text.
 */
package presentation.auth.change_password

import common.utils.UiText

import domain.model.change_password.ChangePasswordResponse

data class ChangePasswordScreenState(

    val currentPassword: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",

    val isLoadingOnUpdate: Boolean = false,

    val changePasswordResponse: ChangePasswordResponse? = null,
    val responseError: UiText? = null
)
