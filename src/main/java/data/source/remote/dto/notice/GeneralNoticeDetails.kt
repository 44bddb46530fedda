/*
 * Carries one notice's details decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * properties; every field is nullable with a null default, so a missing key decodes as null rather
 * than failing.
 */
package data.source.remote.dto.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamps and the attachment stay raw strings; nothing here parses or checks them.
 */
@Serializable
data class GeneralNoticeDetails(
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
