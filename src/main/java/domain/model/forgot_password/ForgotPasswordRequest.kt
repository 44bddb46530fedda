/*
 * Holds the identifier a user enters to start password recovery.
 */
package domain.model.forgot_password

data class ForgotPasswordRequest(
    val emailOrPhone: String
)
