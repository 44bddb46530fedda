/*
 * Models one notice decoded from remote JSON, mapping snake_case keys onto camelCase properties.
 */
package data.source.remote.dto.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode without error; featuredAt stays an unparsed string.
 */
@Serializable
data class Notices(
    val attachment: String? = null,
    val description: String? = null,
    @SerialName("featured_at") val featuredAt: String? = null,
    val id: Int? = null,
    @SerialName("is_active") val isActive: Boolean? = null,
    @SerialName("is_urgent") val isUrgent: Boolean? = null,
    @SerialName("notice_title") val noticeTitle: String? = null
)
