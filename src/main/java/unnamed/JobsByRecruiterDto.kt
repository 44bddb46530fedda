/*
 * Serializable response for jobs by recruiter, where every field defaults to null so a missing
 * JSON key decodes without failing.
 */
package unnamed

import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob
import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class JobsByRecruiterDto(
    val count: Int? = null,
    val message: Message? = null,
    val privateJobs: List<PrivateJob>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
