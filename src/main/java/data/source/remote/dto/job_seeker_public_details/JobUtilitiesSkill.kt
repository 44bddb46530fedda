/*
 * Maps the JSON key "skill_name" to a nullable string, which stays null when the key is absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobUtilitiesSkill(
    @SerialName("skill_name")
    val skillName: String? = null
)
