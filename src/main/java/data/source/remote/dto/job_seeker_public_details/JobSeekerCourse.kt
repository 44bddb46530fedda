/*
 * Decodes one course entry from JSON, each field defaulting to null when its key is absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobSeekerCourse(
    @SerialName("course_description")
    val courseDescription: String? = null,
    @SerialName("course_title")
    val courseTitle: String? = null,
    @SerialName("ending_date")
    val endingDate: String? = null,
    @SerialName("institute_name")
    val instituteName: String? = null,
    @SerialName("starting_date")
    val startingDate: String? = null
)
