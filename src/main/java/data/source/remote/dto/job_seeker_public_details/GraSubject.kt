/*
 * Carries a subject name decoded from JSON key "edu_sub_name", or null when the key is absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GraSubject(
    @SerialName("edu_sub_name")
    val eduSubName: String? = null
)
