/*
 * Holds every input of a social-account sign-up, including the entered code and the social token.
 */
package domain.model.register

import models.enums.SocialAccountType

data class RegisterBySocialRequest(
    val name: String,
    val email: String,
    val phoneNumber: String,
    val password: String,
    val otp: String,
    val subscribe: Boolean,
    val socialAccountType: SocialAccountType,
    val socialAccountId: String,
    val socialToken: String,
)
