/*
 * Carries a subject's code, name and exam id from JSON; each field is null when its key is absent.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GraduationSubject(
    @SerialName("edu_sub_code")
    val eduSubCode: Int? = null,
    @SerialName("edu_sub_name")
    val eduSubName: String? = null,
    @SerialName("exam_id")
    val examId: Int? = null
)
