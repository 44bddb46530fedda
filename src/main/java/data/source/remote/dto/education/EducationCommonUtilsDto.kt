/*
 * Serializable response carrying job-seeker educations, a message, a status and a status code;
 * each field is null when its key is absent.
 */
package data.source.remote.dto.education

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class EducationCommonUtilsDto(
    val jobSeekerEducations: JobSeekerEducations? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
