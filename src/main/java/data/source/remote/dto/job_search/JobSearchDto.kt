/*
 * Holds a decoded job search response with private and government job lists plus status fields.
 */
package data.source.remote.dto.job_search

import kotlinx.serialization.Serializable
import models.Message

/**
 * Each field defaults to null, so absent keys decode as null instead of failing.
 */
@Serializable
data class JobSearchDto(
    val count: Int? = null,
    val message: Message? = null,
    val privateJobs: List<PrivateJob>? = null,
    val govtJobs: List<GovtJobSearchItem>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
