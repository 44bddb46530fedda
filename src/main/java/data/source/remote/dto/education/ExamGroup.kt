/*
 * Serializable exam group that reads the snake_case JSON keys group_name and group_value into
 * nullable fields that default to null.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExamGroup(
    @SerialName("group_name")
    val groupName: String? = null,
    @SerialName("group_value")
    val groupValue: Int? = null
)
