/*
 * Response decoded from JSON; keys match property names exactly, and any absent key becomes null.
 */
package data.source.remote.dto.wishlist

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class WishlistUpdateResponse(
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
