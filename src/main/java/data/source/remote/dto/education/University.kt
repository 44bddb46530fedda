/*
 * Decodes one JSON object with keys uni_code and uni_name; the null defaults let either key be
 * absent.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class University(
    @SerialName("uni_code")
    val uniCode: Int? = null,
    @SerialName("uni_name")
    val uniName: String? = null
)
