/*
 * Renders the advanced search tab and turns its callbacks into navigator calls: back pops the
 * stack, and choosing a government or private job pushes that job's details route.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.GovtJobNavGraph
import navigation.PrivateJovNavGraph
import presentation.home.tabs.advanced_search.AdvancedSearchTab
import presentation.home.tabs.advanced_search.AdvancedSearchViewModel

/**
 * Takes its view model from whoever constructs this entry instead of resolving one during
 * composition, so every invocation reuses that same instance.
 */
internal class AdvancedSearchEntry(
    private val advancedSearchViewModel: AdvancedSearchViewModel,
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(it: BackStackEntry) {
        AdvancedSearchTab(
            onBackPressed = { navigator.popBackStack() },
            navigateToGovtJobDetails = { jobId, jobTitle, orgId ->
                navigator.navigate(route = GovtJobNavGraph.GovtJobDetails.route + "/$jobId/$jobTitle/$orgId")
            },
            navigateToPrivateJobDetails = { jobId, jobTitle, recruiterId ->
                navigator.navigate(route = PrivateJovNavGraph.PrivateJobDetails.route + "/$jobId/$jobTitle/$recruiterId")
            },
            viewModel = advancedSearchViewModel
        )
    }
}
