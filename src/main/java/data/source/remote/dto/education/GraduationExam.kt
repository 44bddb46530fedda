/*
 * Carries one exam's name and integer value from JSON; a missing key leaves its field null.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GraduationExam(
    @SerialName("exam_name")
    val examName: String? = null,
    @SerialName("exam_value")
    val examValue: Int? = null
)
