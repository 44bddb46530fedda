/*
 * Maps one JSON job entry onto properties, renaming the snake_case title keys.
 */
package data.source.remote.dto.recruiter_hot_job

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; a missing title key becomes null.
 */
@Serializable
data class PrivateJob(
    val id: Int,
    @SerialName("job_title") val jobTitle: String? = null,
    @SerialName("job_title_bn") val jobTitleBn: String? = null
)
