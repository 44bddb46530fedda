/*
 * Defines two navigation routes, followed_company and wishlist_job, as sealed-class objects.
 */
package navigation

sealed class WishlistNavGraph(val route: String) {
    object FollowedCompany : WishlistNavGraph(route = "followed_company")
    object WishlistJob : WishlistNavGraph(route = "wishlist_job")
}
