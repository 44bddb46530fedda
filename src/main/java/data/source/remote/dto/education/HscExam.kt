/*
 * Maps the JSON keys exam_name and exam_value to nullable properties, which stay null when a key
 * is absent.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HscExam (
    @SerialName("exam_name")
    val examName : String? = null,
    @SerialName("exam_value")
    val examValue: Int? = null
)
