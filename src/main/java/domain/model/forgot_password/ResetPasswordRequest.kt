/*
 * Holds the user's inputs for resetting a password with a one-time code.
 */
package domain.model.forgot_password

data class ResetPasswordRequest(
    val emailOrPhone : String,
    val password : String,
    val confirmPassword : String,
    val otp : String,
)
