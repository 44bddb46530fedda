/*
 * Holds one follow record decoded from JSON, linking a follower id to a followed government or
 * private organization id, with optional nested organization and recruiter details.
 */
package data.source.remote.dto.wishlist

import data.source.remote.dto.notice.JobUtilitiesGovtorganization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any absent JSON key decodes as null rather than failing;
 * SerialName maps the snake_case keys.
 */
@Serializable
data class OrgFollower(
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("followed_govt_organization_id")
    val followedGovtOrganizationId: Int? = null,
    @SerialName("followed_private_organization_id")
    val followedPrivateOrganizationId: Int? = null,
    @SerialName("follower_id")
    val followerId: Int? = null,
    val id: Int? = null,
    @SerialName("job_utilities_govtorganization")
    val jobUtilitiesGovtorganization: JobUtilitiesGovtorganization? = null,
    @SerialName("recruiter_profile")
    val recruiterProfile: RecruiterProfile? = null
)
