/*
 * Holds one wishlist job entry decoded from JSON by kotlinx.serialization, with snake_case keys
 * mapped onto camelCase properties and the recruiter profile decoded as a nested object.
 */
package data.source.remote.dto.wishlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes as null instead of failing. status has
 * no SerialName, so its JSON key is "status".
 */
@Serializable
data class WishlistGlobalPrivateJob(
    @SerialName("application_site_url") val applicationSiteUrl: String? = null,
    @SerialName("deadline_date") val deadlineDate: String? = null,
    @SerialName("job_id") val jobId: String? = null,
    @SerialName("job_title") val jobTitle: String? = null,
    @SerialName("job_title_bn") val jobTitleBn: String? = null,
    @SerialName("published_date") val publishedDate: String? = null,
    @SerialName("recruiter_id") val recruiterId: Int? = null,
    @SerialName("recruiter_profile") val recruiterProfile: WishlistGlobalPrivateJobRecruiterProfile? = null,
    val status: Int? = null,
)
