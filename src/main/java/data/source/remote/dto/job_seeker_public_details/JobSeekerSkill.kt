/*
 * Pairs a skill id with its nested JobUtilitiesSkill record, read from snake_case JSON keys.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either key may be missing, and it then decodes as null.
 */
@Serializable
data class JobSeekerSkill(
    @SerialName("utilities_skill")
    val utilitiesSkill: JobUtilitiesSkill? = null,
    @SerialName("skill_id")
    val skillId: Int? = null
)
