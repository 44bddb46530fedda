/*
 * Holds the email, phone and social account details used to request a sign-up code.
 */
package domain.model.register

import models.enums.SocialAccountType

data class RegisterBySocialOtpSendRequest(
    val email: String,
    val phone: String,
    val socialAccountId: String,
    val socialAccountType: SocialAccountType,
)
