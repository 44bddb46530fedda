/*
 * Wraps a list of District records with count and status fields; keys absent from the payload
 * decode as null.
 */
package data.source.remote.dto.district

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class DistrictsDto(
    val count: Int? = null,
    val districts: List<District>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
