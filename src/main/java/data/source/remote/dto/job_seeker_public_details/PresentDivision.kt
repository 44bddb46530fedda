/*
 * Decodes a division's two name fields from JSON keys div_name_bn and div_name_en, defaulting each
 * to null if absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PresentDivision(
    @SerialName("div_name_bn")
    val divNameBn: String? = null,
    @SerialName("div_name_en")
    val divNameEn: String? = null
)
