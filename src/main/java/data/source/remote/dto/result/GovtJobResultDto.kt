/*
 * Serializable remote response carrying a job count, an optional list of government jobs, and
 * message and status fields.
 */
package data.source.remote.dto.result

import kotlinx.serialization.Serializable
import models.Message

/**
 * Every field defaults to null, so keys missing from the payload decode without error.
 */
@Serializable
data class GovtJobResultDto(
    val count: Int? = null,
    var govtJobs: List<GovtJob>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null,
)
