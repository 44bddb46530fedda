/*
 * Models a job record decoded from JSON, mapping snake_case keys such as deadline_date onto
 * camelCase properties.
 */
package data.source.remote.dto.applied_job

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable and defaults to null, so absent keys still decode.
 */
@Serializable
data class GlobalPrivateJob(
    @SerialName("deadline_date")
    val deadlineDate: String? = null,
    @SerialName("job_id")
    val jobId: String? = null,
    @SerialName("job_title")
    val jobTitle: String? = null,
    @SerialName("job_title_bn")
    val jobTitleBn: String? = null
)
