/*
 * Serializable response envelope; every field is nullable with a null default, so absent JSON keys
 * still decode.
 */
package data.source.remote.dto.total_list

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class TotalListDto(
    val details: Details? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
