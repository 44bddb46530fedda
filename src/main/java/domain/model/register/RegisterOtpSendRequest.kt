/*
 * Holds the email and phone used to request a plain sign-up code.
 */
package domain.model.register

data class RegisterOtpSendRequest(
    val email: String,
    val phone: String
)
