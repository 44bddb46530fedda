/*
 * Carries a decoded follower list with its count, message and status; every field defaults to null
 * when missing.
 */
package data.source.remote.dto.wishlist

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class FollowedCompanyDto(
    val count: Int? = null,
    val message: Message? = null,
    val orgFollowers: List<OrgFollower>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
