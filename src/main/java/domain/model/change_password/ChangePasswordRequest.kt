/*
 * Password-change request with a user id, current and new password, serialized to JSON with
 * snake_case keys.
 */
package domain.model.change_password

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    val id: Int,
    @SerialName("current_password")
    val currentPassword: String,
    @SerialName("new_password")
    val newPassword: String,
)
