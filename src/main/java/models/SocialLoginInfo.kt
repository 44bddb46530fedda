package models

import models.enums.SocialAccountType

/**
 * Equality compares all six fields, accessToken included, and there is no serializer for this class.
 */
data class SocialLoginInfo(
    val name: String,
    val mobile: String,
    val email: String,
    val socialAccountType: SocialAccountType,
    val socialAccountId: String,
    val accessToken: String
)
