/*
 * Holds a district's two names decoded from JSON; each property stays null when its key is missing
 * or null.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PresentDistrict(
    @SerialName("dist_name_bn")
    val distNameBn: String? = null,
    @SerialName("dist_name_en")
    val distNameEn: String? = null
)
