/*
 * Decodes a tender list response into a count, status fields, a message and the tenders.
 */
package data.source.remote.dto.tender

import kotlinx.serialization.Serializable
import models.Message

/**
 * Null defaults let a response that lacks any key still decode.
 */
@Serializable
data class TendersDto(
    val count: Int? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null,
    val tenders: List<Tender>? = null
)
