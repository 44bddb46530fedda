/*
 * Serializable add-or-update reply; errors, message, status and status code all default to null
 * when absent.
 */
package data.source.remote.dto.job_seeker_references

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

@Serializable
data class AddOrUpdateReferencesDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
