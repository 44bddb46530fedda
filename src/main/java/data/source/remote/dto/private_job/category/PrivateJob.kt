/*
 * Holds only the id of each job inside a category's global_private_jobs array.
 */
package data.source.remote.dto.private_job.category

import kotlinx.serialization.Serializable

@Serializable
data class PrivateJob(
    val id: Int? = null
)
