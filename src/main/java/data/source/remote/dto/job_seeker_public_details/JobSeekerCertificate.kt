/*
 * Decodes one certificate entry from JSON; each field defaults to null, so missing keys still
 * decode.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobSeekerCertificate(
    @SerialName("certificate_name")
    val certificateName: String? = null,
    @SerialName("expired_at")
    val expiredAt: String? = null,
    val provider: String? = null
)
