/*
 * Describes a serializable certificates response whose fields all default to null, so any missing
 * key still decodes without error.
 */
package data.source.remote.dto.job_seeker_certificates

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class JobSeekerCertificateDto(
    val certificates: List<Certificate>? = null,
    val count: Int? = null,
    val message: Message?=null,
    val status: String? =null,
    val statusCode: Int? = null
)
