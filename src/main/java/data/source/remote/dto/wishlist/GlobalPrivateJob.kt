/*
 * Serializable record whose snake_case JSON keys map to camelCase properties; missing keys decode
 * to null through the defaults.
 */
package data.source.remote.dto.wishlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GlobalPrivateJob (
    @SerialName("created_at")
    val createdAt: String? = null,
    val id: Int? = null,
    @SerialName("job_id")
    val jobId: String? = null,
    @SerialName("recruiter_id")
    val recruiterId: Int? = null,
)
