/*
 * Decoded response listing private jobs for one category, where any field missing from the payload
 * stays null.
 */
package data.source.remote.dto.private_job.jobs_by_category_id

import kotlinx.serialization.Serializable
import models.Message

/**
 * Property names serve as the serialized keys, so renaming one stops that field from decoding.
 */
@Serializable
data class PrivateJobsByCategoryDto(
    val count: Int? = null,
    val message: Message? = null,
    val privateJobs: List<PrivateJob>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
