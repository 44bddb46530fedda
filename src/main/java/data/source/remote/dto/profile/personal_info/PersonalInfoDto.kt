/*
 * Serializable response shape in which every field defaults to null, so JSON with missing keys
 * still decodes.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class PersonalInfoDto(
    val details: Details? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
