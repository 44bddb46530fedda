/*
 * Serializable response wrapper holding details, message, status text and code, each null when
 * absent.
 */
package data.source.remote.dto.govt_job_org.job_details

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class JobDetailsDto(
    val details: Details? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
