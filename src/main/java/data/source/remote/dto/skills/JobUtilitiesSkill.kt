/*
 * Serializable skill with an id and a name, where the name is read from the skill_name key.
 */
package data.source.remote.dto.skills

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobUtilitiesSkill(
    val id: Int? = null,

    @SerialName("skill_name")
    val skillName: String? = null
)
