/*
 * Serializable server reply to a certificate add or update; every field defaults to null, so
 * absent keys still decode.
 */
package data.source.remote.dto.job_seeker_certificates

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

@Serializable
data class AddOrUpdateCertificatesDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
