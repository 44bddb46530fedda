/*
 * Models a serialized skills response; every field defaults to null, so JSON that omits any key
 * still decodes.
 */
package data.source.remote.dto.skills

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class AllSkillsDto(
    val count: Int? = null,
    val jobUtilitiesSkills: List<JobUtilitiesSkill>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
