/*
 * Maps the JSON key "uni_name" to a nullable string, which stays null when the key is absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MasInstitute(
    @SerialName("uni_name")
    val uniName: String? = null
)
