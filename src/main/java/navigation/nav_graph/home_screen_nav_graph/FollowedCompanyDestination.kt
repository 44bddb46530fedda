/*
 * Shows the followed companies screen with a view model from Koin and maps its callbacks to
 * navigation. Back pops the stack. Picking a company opens its vacancy list in the government or
 * the private job graph, depending on which callback the screen calls.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.GovtJobNavGraph
import navigation.PrivateJovNavGraph
import presentation.my_wishlist.followed_company.FollowedCompanyScreen
import presentation.my_wishlist.followed_company.FollowedCompanyViewModel

internal class FollowedCompanyDestination(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        val model = koinViewModel<FollowedCompanyViewModel>()
        // Both vacancy routes append orgId and then vacancySourceName as path segments, with the
        // name inserted verbatim. For example, 4 and "Portal" give ".../4/Portal" under the chosen
        // graph's base route.
        FollowedCompanyScreen(
            onBackPressed = {
                navigator.popBackStack()
            },
            followedCompanyViewModel = model,
            navigateToGovtJobOrgVacancy = { orgId: Int, vacancySourceName: String ->
                navigator.navigate(
                    route = GovtJobNavGraph.GovtJobOrgVacancy.route +
                            "/$orgId/$vacancySourceName",
                )
            },
            navigateToPrivateJobOrgVacancy = { orgId: Int, vacancySourceName: String ->
                navigator.navigate(
                    route = PrivateJovNavGraph.PrivateJobOrgVacancy.route +
                            "/$orgId/$vacancySourceName",
                )
            },
        )
    }
}
