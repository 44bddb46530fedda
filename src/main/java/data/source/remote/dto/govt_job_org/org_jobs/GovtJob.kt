/*
 * Holds one government job record decoded from JSON with kotlinx.serialization, with the hiring
 * organization nested as its own object.
 */
package data.source.remote.dto.govt_job_org.org_jobs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GovtJob(
    val id: Int? = null,

    @SerialName("job_id")
    val jobId: String? = null,

    @SerialName("job_title")
    val jobTitle: String? = null,

    @SerialName("job_title_bn")
    val jobTitleBn: String? = null,

    @SerialName("application_site")
    val applicationSite: String? = null,

    val vacancy: String? = null,

    @SerialName("vacancy_not_specific")
    val vacancyNotSpecific: Boolean? = null,

    @SerialName("published_date")
    val publishedDate: String? = null,

    @SerialName("deadline_date")
    val deadlineDate: String? = null,

    @SerialName("view_count")
    val viewCount: Int? = null,

    @SerialName("organization_id")
    val organizationId: Int? = null,

    @SerialName("job_utilities_govtorganization")
    val jobUtilitiesGovtorganization: JobUtilitiesGovtOrganization? = null
)
