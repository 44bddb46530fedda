/*
 * Holds one division decoded by kotlinx.serialization; SerialName maps the snake_case JSON keys,
 * and absent keys default to null.
 */
package data.source.remote.dto.division

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Division(
    @SerialName("div_code")
    val divCode: Int? = null,
    @SerialName("div_name_bn")
    val divNameBn: String? = null,
    @SerialName("div_name_en")
    val divNameEn: String? = null
)
