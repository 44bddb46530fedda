/*
 * Wraps a decoded division list with its count, message and status; every field defaults to null
 * when its key is absent.
 */
package data.source.remote.dto.division

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class DivisionsDto(
    val count: Int? = null,
    val divisions: List<Division>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
