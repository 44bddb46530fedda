/*
 * Carries a thana's name in two forms, decoded from a serialized payload.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves that name null instead of failing, because of the defaults.
 */
@Serializable
data class PresentThana(
    @SerialName("thana_name_bn")
    val thanaNameBn: String? = null,

    @SerialName("thana_name_en")
    val thanaNameEn: String? = null
)
