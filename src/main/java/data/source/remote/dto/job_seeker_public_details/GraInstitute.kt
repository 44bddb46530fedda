/*
 * Carries a university name decoded from JSON key "uni_name", or null when the key is absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GraInstitute(
    @SerialName("uni_name")
    val uniName: String? = null
)
