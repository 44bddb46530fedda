/*
 * Models a job seeker training response; count, message, status and statusCode may be absent.
 */
package data.source.remote.dto.job_seeker_training

import kotlinx.serialization.Serializable
import models.Message

/**
 * Decoding fails when trainings is missing, since it alone has no default.
 */
@Serializable
data class JobSeekerTrainingDto(
    val count: Int? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null,
    val trainings: List<Training>
)
