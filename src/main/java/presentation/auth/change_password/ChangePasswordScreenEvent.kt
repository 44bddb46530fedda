/*
 * User actions on the change-password screen: an edit to one of three password fields, with its
 * string, or an update press.
 */
package presentation.auth.change_password

sealed class ChangePasswordScreenEvent {
    data class CurrentPasswordChanged(val currentPassword: String) : ChangePasswordScreenEvent()
    data class NewPasswordChanged(val newPassword: String) : ChangePasswordScreenEvent()
    data class ConfirmPasswordChanged(val confirmPassword: String) : ChangePasswordScreenEvent()
    /**
     * Carries no data, so one shared instance serves every press.
     */
    object UpdatePressed : ChangePasswordScreenEvent()
}
