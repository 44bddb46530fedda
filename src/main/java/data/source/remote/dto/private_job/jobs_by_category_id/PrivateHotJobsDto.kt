/*
 * Serializable wrapper for a privateHotJobs list, which is null when the key is absent.
 */
package data.source.remote.dto.private_job.jobs_by_category_id

import kotlinx.serialization.Serializable

@Serializable
data class PrivateHotJobsDto(
    val privateHotJobs: List<PrivateJob>? = null
)
