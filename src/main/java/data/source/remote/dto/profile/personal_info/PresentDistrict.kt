/*
 * Carries a district's name in two forms, decoded from a serialized payload.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing name key decodes as null instead of failing, because of the defaults.
 */
@Serializable
data class PresentDistrict(
    @SerialName("dist_name_bn")
    val distNameBn: String? = null,

    @SerialName("dist_name_en")
    val distNameEn: String? = null
)
