/*
 * Wraps a response's list of private hot jobs with its count, message and status fields.
 */
package data.source.remote.dto.recruiter_hot_job

import kotlinx.serialization.Serializable
import models.Message

/**
 * Every field defaults to null, so any key may be absent.
 */
@Serializable
data class RecruiterHotJobDto(
    val count: Int?=null,
    val message: Message?=null,
    val privateHotJobs: List<PrivateHotJob>?=null,
    val status: String?=null,
    val statusCode: Int?=null
)
