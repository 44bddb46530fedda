/*
 * Holds one private job posting decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys onto Kotlin properties and nesting category and recruiter profile objects.
 */
package data.source.remote.dto.private_job_org

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that field
 * null rather than failing decoding; dates and the URL stay unparsed strings.
 */
@Serializable
data class PrivateJob(
    @SerialName("application_site_url")
    val applicationSiteUrl: String? = null,
    @SerialName("category_id")
    val categoryId: Int? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("deadline_date")
    val deadlineDate: String? = null,
    val id: Int? = null,
    @SerialName("job_id")
    val jobId: String? = null,
    @SerialName("job_location")
    val jobLocation: String? = null,
    @SerialName("job_title")
    val jobTitle: String? = null,
    @SerialName("job_title_bn")
    val jobTitleBn: String? = null,
    @SerialName("job_utilities_category")
    val jobUtilitiesCategory: JobUtilitiesCategory? = null,
    @SerialName("published_date")
    val publishedDate: String? = null,
    @SerialName("recruiter_id")
    val recruiterId: Int? = null,
    @SerialName("recruiter_profile")
    val recruiterProfile: RecruiterProfile? = null,
    val salary: Int? = null,
    @SerialName("view_count")
    val viewCount: Int? = null
)
