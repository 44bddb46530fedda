/*
 * Wraps a response's details, message, status and status code, each null when its key is absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class JobSeekerPublicDetailsDto(
    val details: Details? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
