/*
 * Decodes a permanent district's two JSON name keys; any missing key leaves its field null.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PermanentDistrict(
    @SerialName("dist_name_bn") val distNameBn: String? = null,
    @SerialName("dist_name_en") val distNameEn: String? = null
)
