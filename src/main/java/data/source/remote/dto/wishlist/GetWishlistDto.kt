/*
 * Serializable wishlist response whose fields all default to null, so JSON missing any key still
 * decodes.
 */
package data.source.remote.dto.wishlist

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class GetWishlistDto(
    val count: Int? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null,
    val wishlists: List<Wishlists>? = null
)
