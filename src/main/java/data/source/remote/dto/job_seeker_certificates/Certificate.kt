/*
 * Holds one certificate record decoded from JSON, mapping snake_case keys onto properties; every
 * field defaults to null, so absent keys still decode.
 */
package data.source.remote.dto.job_seeker_certificates

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id and provider fields lack SerialName, so their JSON keys equal the property names.
 */
@Serializable
data class Certificate(
    @SerialName("certificate_file")
    val certificateFile: String? = null,
    @SerialName("certificate_name")
    val certificateName: String? = null,
    @SerialName("expired_at")
    val expiredAt: String? = null,
    val id: Int? = null,
    @SerialName("issue_date")
    val issueDate: String? = null,
    val provider: String? = null
)
