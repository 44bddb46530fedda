/*
 * Serializable response shape carrying a job count, GovtJob list, message and status fields.
 */
package data.source.remote.dto.govt_job_org.org_jobs

import kotlinx.serialization.Serializable
import models.Message

/**
 * Each property defaults to null, so JSON missing any key still decodes.
 */
@Serializable
data class OrgJobsDto(
    val count: Int?=null,
    val govtJobs: List<GovtJob>?=null,
    val message: Message?=null,
    val status: String?=null,
    val statusCode: Int?=null
)
