/*
 * Decodes a permanent thana's two JSON name keys; absent keys yield null, not a decoding error.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PermanentThana(
    @SerialName("thana_name_bn") val thanaNameBn: String? = null,
    @SerialName("thana_name_en") val thanaNameEn: String? = null
)
