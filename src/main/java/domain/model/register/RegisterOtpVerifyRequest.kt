/*
 * Pairs one email-or-phone identifier with the code the user entered.
 */
package domain.model.register

data class RegisterOtpVerifyRequest(
    val emailOrPhone: String,
    val otp: String
)
