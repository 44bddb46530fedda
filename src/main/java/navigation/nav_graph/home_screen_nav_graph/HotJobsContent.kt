package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.PrivateJovNavGraph
import presentation.home.tabs.hot_jobs.HotJobsTab
import presentation.home.tabs.hot_jobs.HotJobsViewModel

/**
 * Each job is opened by appending its job id, title and recruiter id as path segments.
 * PrivateJobDetails reads them in that order.
 */
internal class HotJobsContent (
    private val navigator: Navigator
) {

    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {

        val hotJobsViewModel = koinViewModel(HotJobsViewModel::class)

        HotJobsTab(
            onBackPressed = {
                navigator.popBackStack()
            },
            navigateToPrivateJobDetails = { jobId, title, recruiterId ->
                navigator.navigate(PrivateJovNavGraph.PrivateJobDetails.route + "/$jobId/$title/$recruiterId")
            },
            viewModel = hotJobsViewModel
        )


    }

}
