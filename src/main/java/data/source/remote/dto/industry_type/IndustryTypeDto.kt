/*
 * Decoded response holding an industry type list plus count, message and status; any absent JSON
 * key leaves its field null.
 */
package data.source.remote.dto.industry_type

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class IndustryTypeDto(
    val count: Int? = null,
    val industryTypes: List<IndustryType>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
