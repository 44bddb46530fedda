/*
 * Models one wishlist entry decoded from JSON, mapping snake_case keys to properties; it can hold
 * a government job and a global private job, each alongside its own id.
 */
package data.source.remote.dto.wishlist

import data.source.remote.dto.govt_job_org.org_jobs.GovtJob
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that leaves out a key still decodes and gives null for
 * that property.
 */
@Serializable
data class Wishlists(
    val id: Int? = null,
    @SerialName("user_id")
    val userId: Int? = null,
    @SerialName("govt_job_id")
    val govtJobId: Int? = null,
    @SerialName("govt_job")
    val govtJob: GovtJob? = null,
    @SerialName("private_job_id")
    val privateJobId: Int? = null,
    @SerialName("global_private_job")
    val globalPrivateJob: WishlistGlobalPrivateJob? = null
)
