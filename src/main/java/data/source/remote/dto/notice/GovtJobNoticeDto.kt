/*
 * Kotlinx-serializable payload wrapping a job list with count, message and status fields; any
 * missing field defaults to null.
 */
package data.source.remote.dto.notice

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class GovtJobNoticeDto(
    val count: Int? = null,
    var govtJobs: List<GovtJob>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
