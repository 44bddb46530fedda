/*
 * Holds four job seeker counts, each nullable and left null when its JSON key is absent.
 */
package data.source.remote.dto.job_seeker_total_list

import kotlinx.serialization.Serializable

@Serializable
data class Details(
    val totalApplied: Int? = null,
    val totalFollowedOrganization: Int? = null,
    val totalJobWishlisted: Int? = null,
    val totalShortListed: Int? = null
)
