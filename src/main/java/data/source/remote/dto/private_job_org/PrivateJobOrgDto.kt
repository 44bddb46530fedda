/*
 * Decodes a response envelope around a privateJobs list; JSON keys match property names, and each
 * field is null when its key is absent.
 */
package data.source.remote.dto.private_job_org

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class PrivateJobOrgDto(
    val count: Int? = null,
    val message: Message? = null,
    val privateJobs: List<PrivateJob>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
