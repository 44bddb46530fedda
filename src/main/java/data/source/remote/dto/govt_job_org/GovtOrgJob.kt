/*
 * Describes an organisation record decoded by kotlinx.serialization, carrying its identifying
 * fields and a nested list of GovtJob entries.
 */
package data.source.remote.dto.govt_job_org

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input missing any key still decodes; snake_case keys are
 * mapped to camelCase properties via SerialName.
 */
@Serializable
data class GovtOrgJob(
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("govt_jobs")
    val govtJobs: List<GovtJob>? = null,
    val id: Int? = null,
    val logo: String? = null,
    val name: String? = null,
    @SerialName("name_bn")
    val nameBn: String? = null,
    @SerialName("short_name")
    val shortName: String? = null,
    val website: String? = null
)
