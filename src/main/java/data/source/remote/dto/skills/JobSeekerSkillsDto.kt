/*
 * Models a serializable skills response with count, message and status fields; each field is null
 * when its key is missing from the input.
 */
package data.source.remote.dto.skills

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class JobSeekerSkillsDto(
    val count: Int? = null,
    val message: Message? = null,
    val skills: List<Skill>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
