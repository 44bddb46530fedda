/*
 * Holds a decoded private job category response; every field is nullable and defaults to null when
 * its key is missing.
 */
package data.source.remote.dto.private_job.category

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class PrivateJobCategoryDto(
    val count: Int? = null,
    val message: Message? = null,
    val privateCatJobs: List<PrivateCatJob>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
