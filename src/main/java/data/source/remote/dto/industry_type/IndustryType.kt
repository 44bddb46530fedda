/*
 * Decoded industry type record; every field defaults to null, so JSON missing a key still decodes,
 * with "created_at" mapped to createdAt.
 */
package data.source.remote.dto.industry_type

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IndustryType(
    @SerialName("created_at")
    val createdAt: String? = null,
    val id: Int? = null,
    val title: String? = null
)
