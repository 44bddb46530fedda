/*
 * Carries a division's name in two forms, decoded from a serialized payload.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either name decodes as null when its key is absent, because of the defaults.
 */
@Serializable
data class PresentDivision(
    @SerialName("div_name_bn")
    val divNameBn: String? = null,

    @SerialName("div_name_en")
    val divNameEn: String? = null
)
