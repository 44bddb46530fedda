/*
 * Pairs the notice counts with a Message, a status string and a numeric status code, so decoding
 * needs all four fields.
 */
package data.source.remote.dto.notice

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class CountNewNoticeDto(
    val details: CountNewNoticeDetails,
    val message: Message,
    val status: String,
    val statusCode: Int
)
