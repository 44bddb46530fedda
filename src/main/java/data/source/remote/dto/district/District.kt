/*
 * Describes one district decoded from JSON, with a numeric code and two name variants read from
 * snake_case keys.
 */
package data.source.remote.dto.district

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so keys missing from the JSON still decode.
 */
@Serializable
data class District(
    @SerialName("dist_code")
    val distCode: Int? = null,
    @SerialName("dist_name_bn")
    val distNameBn: String? = null,
    @SerialName("dist_name_en")
    val distNameEn: String? = null
)
