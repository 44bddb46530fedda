/*
 * Serializable holder for three integer counts: new notices, new notifications and urgent notices.
 */
package data.source.remote.dto.notice

import kotlinx.serialization.Serializable

@Serializable
data class CountNewNoticeDetails(
    val noOfNewNotice: Int,
    val noOfNewNotification: Int,
    val noOfUrgentNotice: Int
)
