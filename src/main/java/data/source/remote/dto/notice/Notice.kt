/*
 * Holds one notice as decoded from remote JSON, mapping snake_case keys such as published_at onto
 * camelCase properties.
 */
package data.source.remote.dto.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that omits any key still decodes, and callers must
 * handle null for each field, including id and both flags.
 */
@Serializable
data class Notice(
    val attachment: String? = null,
    val description: String? = null,
    @SerialName("featured_at")
    val featuredAt: String? = null,
    @SerialName("published_at")
    val publishedAt: String? = null,
    val id: Int? = null,
    @SerialName("is_active")
    val isActive: Boolean? = null,
    @SerialName("is_urgent")
    val isUrgent: Boolean? = null,
    @SerialName("notice_title")
    val noticeTitle: String? = null,
    @SerialName("organization_name")
    val organizationName: String? = null
)
