/*
 * Maps one thana entry in a JSON payload, renaming its snake_case keys through SerialName.
 */
package data.source.remote.dto.thana

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON decode as null.
 */
@Serializable
data class Thana(
    @SerialName("thana_code")
    val thanaCode: Int? = null,
    @SerialName("thana_name_bn")
    val thanaNameBn: String? = null,
    @SerialName("thana_name_en")
    val thanaNameEn: String? = null
)
