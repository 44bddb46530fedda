/*
 * Serializable envelope holding Experience items, a count, status, status code and message; every
 * field defaults to null, so missing fields decode without failing.
 */
package data.source.remote.dto.profile.employment

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class JobSeekerExperiencesDto(
    val count: Int? = null,
    val experiences: List<Experience>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
