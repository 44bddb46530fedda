/*
 * Serializable response carrying a notice list with count and status; absent fields decode as
 * null.
 */
package data.source.remote.dto.notice

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class GeneralNoticeDto(
    val count: Int? = null,
    val message: Message? = null,
    var notices: List<Notice>? = null,
    val status: String? = null,
    val statusCode: Int? = null,
)
