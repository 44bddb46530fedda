/*
 * Decodes a notification record with kotlinx.serialization; every property is nullable with a null
 * default, so missing JSON keys decode as null instead of failing.
 */
package data.source.remote.dto.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Notification(
    val id: Int? = null,
    val content: String? = null,
    val title: String? = null,
    val type: String? = null,

    @SerialName("created_at")
    val createdAt: String? = null,

    @SerialName("govt_job_id")
    val govtJobId: Int? = null,

    @SerialName("organization_id")
    val organizationId: Int? = null,

    @SerialName("private_job_id")
    val privateJobId: Int? = null,

    @SerialName("recruiter_id")
    val recruiterId: Int? = null,

    @SerialName("notice_id")
    val noticeId: Int? = null,
)
