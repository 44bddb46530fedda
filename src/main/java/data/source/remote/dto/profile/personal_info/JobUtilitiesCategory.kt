/*
 * Serializable category record whose four fields are all required; the JSON key name_bn fills
 * nameBn.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobUtilitiesCategory(
    val id: Int,
    val name: String,
    @SerialName("name_bn")
    val nameBn: String,
    val slug: String,
)
