package models

import models.enums.SocialAccountType

/**
 * Equality compares all six fields, token included, and there is no serializer for this class.
 */
data class SocialLoginInfo(
    val name: String,
    val phone: String,
    val email: String,
    val socialAccountType: SocialAccountType,
    val socialId: String,
    val token: String
)
