/*
 * Decodes a permanent division's two JSON name keys, each defaulting to null when absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PermanentDivision(
    @SerialName("div_name_bn") val divNameBn: String? = null,
    @SerialName("div_name_en") val divNameEn: String? = null
)
