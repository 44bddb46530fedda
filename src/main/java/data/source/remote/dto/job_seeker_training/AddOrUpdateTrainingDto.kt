/*
 * Models the serialized reply to adding or updating a training entry.
 */
package data.source.remote.dto.job_seeker_training

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

/**
 * Every field defaults to null, so a reply missing any key still decodes.
 */
@Serializable
data class AddOrUpdateTrainingDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null,
)
