/*
 * Carries one group name, serialized under the key group_name and left null when that key is
 * missing.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EducationGroup(
    @SerialName("group_name")
    val groupName: String? = null
)
