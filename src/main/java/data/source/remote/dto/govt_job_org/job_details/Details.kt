/*
 * Holds one government job's details as decoded from JSON with kotlinx.serialization, mapping
 * snake_case keys to camelCase properties through @SerialName and nesting an organization object
 * and a list of package entries. Dates, file and vacancy values stay raw strings with no parsing
 * here.
 */
package data.source.remote.dto.govt_job_org.job_details

import data.source.remote.dto.govt_job_org.org_jobs.JobUtilitiesGovtOrganization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Details(
    @SerialName("admit_card")
    val admitCard: Boolean? = null,
    @SerialName("advertisement_file")
    val advertisementFile: String? = null,
    @SerialName("advertisement_no")
    val advertisementNo: String? = null,
    @SerialName("advertisement_published_date")
    val advertisementPublishedDate: String? = null,
    @SerialName("application_site")
    val applicationSite: String? = null,
    @SerialName("deadline_date")
    val deadlineDate: String? = null,
    val gender: Int? = null,
    val id: Int? = null,
    @SerialName("is_notice")
    val isNotice: Boolean? = null,
    @SerialName("is_result")
    val isResult: Boolean? = null,
    @SerialName("job_id")
    val jobId: String? = null,
    @SerialName("job_source")
    val jobSource: String? = null,
    @SerialName("job_title")
    val jobTitle: String? = null,
    @SerialName("job_title_bn")
    val jobTitleBn: String? = null,
    @SerialName("job_type")
    val jobType: Int? = null,
    @SerialName("job_utilities_govtorganization")
    val jobUtilitiesGovtorganization: JobUtilitiesGovtOrganization? = null,
    @SerialName("max_age")
    val maxAge: Int? = null,
    @SerialName("min_age")
    val minAge: Int? = null,
    @SerialName("view_count")
    val viewCount: Int? = null,
    @SerialName("package_wise_govt_jobs")
    val packageWiseGovtJobs: List<PackageWiseGovtJob>? = null,
    @SerialName("published_date")
    val publishedDate: String? = null,
    val vacancy: String? = null
)
