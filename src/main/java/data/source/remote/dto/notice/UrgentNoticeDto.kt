/*
 * Serializable response holder whose fields all default to null, so payloads missing any key still
 * decode.
 */
package data.source.remote.dto.notice

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class UrgentNoticeDto(
    val count: Int? = null,
    val message: Message? = null,
    val notices: List<Notices>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
