/*
 * Shows the government organisation list with its view model from Koin and pops the stack on back.
 * Choosing an organisation pushes the vacancy route with its id and title as two path segments.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.GovtJobNavGraph
import presentation.govt_jobs.org.GovtJobOrgModel
import presentation.govt_jobs.org.GovtJobOrgScreen

class GovtJobOrgRoute(private val navigator: Navigator) {
    @Composable
    operator fun invoke(entry: BackStackEntry) {
        GovtJobOrgScreen(
            viewModel = koinViewModel(GovtJobOrgModel::class),
            onBackPressed = {
                navigator.popBackStack()
            },
            navigateToGovtJobOrgVacancy = { id, title ->
                navigator.navigate(route = "${GovtJobNavGraph.GovtJobOrgVacancy.route}/$id/$title")
            }
        )
    }
}
