/*
 * Holds the job wishlist state: five loading flags, and counts and item lists for government and
 * private wishlists.
 */
package presentation.my_wishlist.wishlist_job

import common.utils.UiText
import data.source.remote.dto.wishlist.Wishlists

/**
 * Every field defaults to false, zero, empty or null, so WishlistJobState() is the idle start.
 * Counts are stored apart from the lists, so a list's size need not match its count.
 */
data class WishlistJobState(
    val loadingAddOrRemove: Boolean = false,
    val loadingGovtWishlist: Boolean = false,
    val loadingGovtMore: Boolean = false,
    val loadingPrivateWishlist: Boolean = false,
    val loadingPrivateMore: Boolean = false,
    val govtWishlistCount: Int = 0,
    val govtWishlistItems: List<Wishlists> = emptyList(),
    val privateWishlistCount: Int = 0,
    val privateWishlistItems: List<Wishlists> = emptyList(),
    val responseError: UiText? = null,
    val isSelectedJobInWishlist: Boolean = false
)
