/*
 * Shows the wishlisted jobs screen with a view model from Koin and sends each job to its own
 * details route. Government jobs go into the government job graph and private jobs into the
 * private job graph, while back pops the stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.GovtJobNavGraph
import navigation.PrivateJovNavGraph
import presentation.my_wishlist.wishlist_job.WishlistJobScreen
import presentation.my_wishlist.wishlist_job.WishlistJobViewModel

internal class WishlistJobDestination(
    private val navigator: Navigator,
) {
    /**
     * orgId and recruiterId are nullable, and a string template writes null as the text "null", so
     * 7, "Designer", null gives ".../7/Designer/null". Unlike the applied jobs route, no trailing
     * flag segment is added.
     */
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        val model = koinViewModel<WishlistJobViewModel>()
        // Government jobs go to GovtJobDetails (jobId/title/orgId) and private jobs go to
        // PrivateJobDetails (jobId/title/recruiterId), so 7, "Designer", 3 gives
        // ".../7/Designer/3". title is inserted verbatim.
        WishlistJobScreen(
            onBackPressed = {
                navigator.popBackStack()
            },
            wishlistJobViewModel = model,
            navigateToGovtJobDetails = { jobId: Int, title: String, orgId: Int? ->
                navigator.navigate(
                    route = GovtJobNavGraph.GovtJobDetails.route +
                            "/$jobId/$title/$orgId",
                )
            },
            navigateToPrivateJobDetails = { jobId: Int, title: String, recruiterId: Int? ->
                navigator.navigate(
                    route = PrivateJovNavGraph.PrivateJobDetails.route +
                            "/$jobId/$title/$recruiterId",
                )
            },
        )
    }
}
