/*
 * Shows the dashboard for a navigation destination and turns its callbacks into navigator calls.
 * Back pops the stack, and three actions open the applied-job graph, the wishlist graph or the
 * followed-company route.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.WishlistNavGraph
import presentation.dashboard.DashboardScreen
import presentation.dashboard.DashboardScreenViewModel

internal class DashboardContent (
    private val navigator: Navigator
) {


    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {

        // The view model is resolved through Koin during composition, so the class itself keeps no
        // view-model state.
        val dashboardScreenViewModel = koinViewModel(DashboardScreenViewModel::class)

        // Two targets are plain route strings and the third comes from WishlistNavGraph, so
        // renaming either graph's route needs a matching edit here.
        DashboardScreen(
            viewModel = dashboardScreenViewModel,
            onBackPressed = {
                navigator.popBackStack()
            },
            navigateToAppliedJob = {
                navigator.navigate("applied_job_graph")

            },
            navigateToWishlistJob = {
                navigator.navigate("wishlist_graph")
            },
            navigateToFollowedCompany = {
                navigator.navigate(WishlistNavGraph.FollowedCompany.route)
            }
        )


    }

}
