/*
 * Decodes the JSON key exam_name into examName; an absent key leaves it null.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SscExam(
    @SerialName("exam_name") val examName: String? = null
)
