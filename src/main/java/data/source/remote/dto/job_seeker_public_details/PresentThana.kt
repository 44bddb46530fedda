/*
 * Carries a thana's two names from JSON; nullable defaults let decoding succeed when either key is
 * missing.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PresentThana(
    @SerialName("thana_name_bn")
    val thanaNameBn: String? = null,
    @SerialName("thana_name_en")
    val thanaNameEn: String? = null
)
