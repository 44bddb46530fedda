/*
 * Holds a serializable record of user account fields, with kotlinx.serialization mapping
 * snake_case keys to camelCase properties.
 */
package models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so by default each key must appear in the input,
 * even if its value is null.
 */
@Serializable
data class TokenData(
    val email: String?,
    val exp: Int?,
    val iat: Int?,
    val id: Int?,
    @SerialName("is_active")
    val isActive: Boolean?,
    @SerialName("is_staff")
    val isStaff: Boolean?,
    @SerialName("job_seeker_id")
    val jobSeekerId: String?,
    val name: String?,
    @SerialName("phone_number")
    val phoneNumber: String?,
    @SerialName("profile_verified")
    val profileVerified: Boolean?,
    @SerialName("user_type")
    val userType: Int?,
    @SerialName("email_verified")
    val emailVerified: Boolean?,
    @SerialName("phone_verified")
    val phoneVerified: Boolean?,
    @SerialName("package_expired_at")
    val packageExpiredAt: String?
)
