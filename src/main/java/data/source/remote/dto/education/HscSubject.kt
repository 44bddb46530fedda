/*
 * Serializable subject entry that maps snake_case JSON keys; every field is nullable, and a key
 * that is absent becomes null.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HscSubject(
    @SerialName("edu_sub_code")
    val eduSubCode: Int? = null,
    @SerialName("edu_sub_name")
    val eduSubName: String? = null,
    @SerialName("exam_id")
    val examId: Int? = null
)
