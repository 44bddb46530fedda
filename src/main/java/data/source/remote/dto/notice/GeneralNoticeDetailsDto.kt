/*
 * Serializable wrapper for one notice's details and status; every field defaults to null when
 * absent from the payload.
 */
package data.source.remote.dto.notice

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class GeneralNoticeDetailsDto(
    val details: GeneralNoticeDetails? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
