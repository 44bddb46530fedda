/*
 * Carries one exam's name and integer value, mapped from snake_case keys by kotlinx.serialization.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to its null default.
 */
@Serializable
data class MasterExam(
    @SerialName("exam_name")
    val examName: String? = null,
    @SerialName("exam_value")
    val examValue: Int? = null
)
