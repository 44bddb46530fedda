/*
 * Maps JSON key edu_sub_name to eduSubName; a missing key leaves null.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HscSubject(
    @SerialName("edu_sub_name")
    val eduSubName: String? = null
)
