/*
 * Carries one subject's integer code, its name and an integer exam_id, mapped from snake_case keys
 * by kotlinx.serialization.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable and defaults to null, so a missing key decodes without error.
 */
@Serializable
data class MasterSubject(
    @SerialName("edu_sub_code")
    val eduSubCode: Int? = null,
    @SerialName("edu_sub_name")
    val eduSubName: String? = null,
    @SerialName("exam_id")
    val examId: Int? = null
)
