/*
 * Builds the private job details screen from a path of job id, title, company id and an optional
 * active flag, with three view models from Koin. The flag decides whether applying is offered.
 * Apply pushes the application route with job id, company name and designation, back pops the
 * stack, and sign-in opens auth_graph.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import common.decodeNavArgument
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.PrivateJovNavGraph
import presentation.my_wishlist.followed_company.FollowedCompanyViewModel
import presentation.my_wishlist.wishlist_job.WishlistJobViewModel
import presentation.private_job.job_details.PrivateJobDetails
import presentation.private_job.job_details.PrivateJobDetailsViewModel

class PrivateJobDetailsRoute(
    private val navigator: Navigator
) {
    @Composable
    operator fun invoke(entry: BackStackEntry) {
        val args = entry.path.split("/")
        val id = args[1].toInt()
        val title = args[2]
        val orgId = args[3].toInt()
        // Older routes may lack the active flag; treat them as active.
        val isActiveJob = try {
            // String.toBoolean is true only for "true" in any case, so X/5/Dev/3/TRUE shows apply
            // while X/5/Dev/3/no hides it. A missing fourth segment throws and lands in the catch.
            args[4].toBoolean()
        } catch (e : Exception) { true }
        PrivateJobDetails(
            jobId = id,
            companyId = orgId,
            title = decodeNavArgument(title),
            showApply = isActiveJob,
            viewModel = koinViewModel(PrivateJobDetailsViewModel::class),
            wishlistJobViewModel = koinViewModel(WishlistJobViewModel::class),
            followedCompanyViewModel = koinViewModel(FollowedCompanyViewModel::class),
            onBackPressed = { navigator.popBackStack() },
            navigateToPrivateJobApply = { jobId, companyName, designation ->
                navigator.navigate(route = "${PrivateJovNavGraph.PrivateJobApply.route}/$jobId/$companyName/$designation")
            },
            navigateToAuth = {navigator.navigate("auth_graph")}
        )
    }
}
