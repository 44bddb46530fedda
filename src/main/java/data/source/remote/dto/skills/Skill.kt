/*
 * Models one skill entry decoded from JSON with kotlinx.serialization.
 */
package data.source.remote.dto.skills

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either key may be absent from the JSON, and its field then stays null.
 */
@Serializable
data class Skill(
    @SerialName("job-utilities-skill")
    val jobUtilitiesSkill: JobUtilitiesSkill? = null,
    @SerialName("skill_id")
    val skillId: Int? = null
)
