/*
 * Decodes one JSON object with keys exam_name and exam_value; the null defaults let either key be
 * absent.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SscExam(
    @SerialName("exam_name")
    val examName: String? = null,
    @SerialName("exam_value")
    val examValue: Int? = null
)
