/*
 * Serializable record mapping JSON keys job_id and organization_id onto nullable Kotlin properties
 * that default to null.
 */
package data.source.remote.dto.wishlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowedGovtJob(
    val id: Int? = null,
    @SerialName("job_id")
    val jobId: String? = null,
    @SerialName("organization_id")
    val organizationId: Int? = null
)
