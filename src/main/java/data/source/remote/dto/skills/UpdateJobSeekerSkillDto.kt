/*
 * Models a response carrying a message, a status text and a numeric code, where any missing field
 * decodes to null.
 */
package data.source.remote.dto.skills

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class UpdateJobSeekerSkillDto(
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
