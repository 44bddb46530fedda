/*
 * Maps the JSON key "exam_name" to a nullable string, which stays null when the key is absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MasExam(
    @SerialName("exam_name")
    val examName: String? = null
)
