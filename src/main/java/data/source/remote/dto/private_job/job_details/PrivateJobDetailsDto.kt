/*
 * Serializable wrapper whose details key holds the job's Details, or null.
 */
package data.source.remote.dto.private_job.job_details

import kotlinx.serialization.Serializable

@Serializable
data class PrivateJobDetailsDto(
    val details: Details? = null
)
