/*
 * Wraps a thana list response with its status, message, count and entries.
 */
package data.source.remote.dto.thana

import kotlinx.serialization.Serializable
import models.Message

/**
 * Property names serve as the JSON keys unchanged.
 */
@Serializable
data class ThanaDto(
    val count: Int? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null,
    val thanas: List<Thana>? = null
)
