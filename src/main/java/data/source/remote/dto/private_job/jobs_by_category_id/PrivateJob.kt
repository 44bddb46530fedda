/*
 * Holds one private job record decoded from JSON by kotlinx.serialization, including a nested
 * recruiter profile object.
 */
package data.source.remote.dto.private_job.jobs_by_category_id

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a key that is missing or null decodes to null
 * instead of failing. Id and salary have no SerialName, so their JSON keys match the property
 * names.
 */
@Serializable
data class PrivateJob(
    @SerialName("application_site_url")
    val applicationSiteUrl: String?=null,
    @SerialName("category_id")
    val categoryId: Int?=null,
    @SerialName("created_at")
    val createdAt: String?=null,
    @SerialName("deadline_date")
    val deadlineDate: String?=null,
    val id: Int?=null,
    @SerialName("job_id")
    val jobId: String?=null,
    @SerialName("job_location")
    val jobLocation: String?=null,
    @SerialName("job_title")
    val jobTitle: String?=null,
    @SerialName("job_title_bn")
    val jobTitleBn: String?=null,
    @SerialName("published_date")
    val publishedDate: String?=null,
    @SerialName("recruiter_id")
    val recruiterId: Int?=null,
    @SerialName("recruiter_profile")
    val recruiterProfile: RecruiterProfile?=null,
    val salary: String?=null
)
