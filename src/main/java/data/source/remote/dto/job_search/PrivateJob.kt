/*
 * Holds one private job listing decoded with kotlinx.serialization. The job's own fields, its
 * organization details and its category details all sit flat in the same JSON object, not in
 * nested objects.
 */
package data.source.remote.dto.job_search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrivateJob(
    @SerialName("job_primary_id") val jobPrimaryId: Int? = null,
    @SerialName("job_title") val jobTitle: String? = null,
    @SerialName("job_title_bn") val jobTitleBn: String? = null,
    @SerialName("job_id") val jobId: String? = null,
    @SerialName("job_type") val jobType: Int? = null,
    val vacancy: String? = null,
    @SerialName("vacancy_not_specific") val vacancyNotSpecific: Boolean? = null,
    @SerialName("application_site_url") val applicationSiteUrl: String? = null,
    @SerialName("published_date") val publishedDate: String? = null,
    @SerialName("deadline_date") val deadlineDate: String? = null,
    val status: Int? = null,
    @SerialName("organization_id") val organizationId: Int? = null,
    @SerialName("category_id") val categoryId: Int? = null,
    @SerialName("recruiter_id") val recruiterId: Int? = null,
    @SerialName("job_location") val jobLocation: String? = null,
    @SerialName("salary") val salary: String? = null,
    @SerialName("view_count") val viewCount: Int? = null,

    // Organization details
    @SerialName("company_name") val companyName: String? = null,
    @SerialName("company_name_bn") val companyNameBn: String? = null,
    val logo: String? = null,
    val website: String? = null,
    @SerialName("industry_type_id") val industryTypeId: Int? = null,
    @SerialName("industry_title") val industryTitle: String? = null,

    // Category details
    @SerialName("category_name") val categoryName: String? = null,
    @SerialName("category_name_bn") val categoryNameBn: String? = null,
    @SerialName("category_icon") val categoryIcon: String? = null
)
