/*
 * Builds the government job details screen from a back-stack path. Segments one to three give the
 * job id, title and organisation id, and three view models come from Koin. Back pops the stack;
 * sign-in opens auth_graph.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import common.decodeNavArgument
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.govt_jobs.job_details.GovtJobDetailsScreen
import presentation.govt_jobs.job_details.GovtJobDetailsViewModel
import presentation.my_wishlist.followed_company.FollowedCompanyViewModel
import presentation.my_wishlist.wishlist_job.WishlistJobViewModel

class GovtJobDetailsRoute(
    private val navigator: Navigator
) {
    @Composable
    operator fun invoke(entry: BackStackEntry) {
        // A path such as X/42/Clerk/7 yields id 42, title Clerk and orgId 7. A non-numeric id
        // segment makes toInt throw.
        val args = entry.path.split("/")
        val id = args[1].toInt()
        val title = args[2]
        val orgId = args[3].toInt()
        GovtJobDetailsScreen(
            jobId = id,
            companyId = orgId,
            title = decodeNavArgument(title),
            viewModel = koinViewModel(GovtJobDetailsViewModel::class),
            wishlistJobViewModel = koinViewModel(WishlistJobViewModel::class),
            followedCompanyViewModel = koinViewModel(FollowedCompanyViewModel::class),
            onBackPressed = { navigator.popBackStack() },
            navigateToAuth = {navigator.navigate("auth_graph")}
        )
    }
}
