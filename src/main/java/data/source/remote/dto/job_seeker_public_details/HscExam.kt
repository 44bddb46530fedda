/*
 * Maps JSON key exam_name to examName; a missing key leaves null.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HscExam(
    @SerialName("exam_name")
    val examName: String? = null
)
