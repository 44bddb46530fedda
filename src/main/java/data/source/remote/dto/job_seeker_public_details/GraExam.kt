/*
 * Decodes a JSON object whose exam_name key maps to examName, defaulting to null when absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GraExam(
    @SerialName("exam_name")
    val examName: String? = null
)
