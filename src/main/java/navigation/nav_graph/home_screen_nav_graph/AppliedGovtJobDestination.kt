package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.GovtJobNavGraph
import presentation.applied_job.govt_job.AppliedGovtJobScreen
import presentation.applied_job.govt_job.AppliedGovtJobViewModel

/**
 * Destination for applied government jobs; it opens job details in the government job graph.
 */
internal class AppliedGovtJobDestination(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        val model = koinViewModel<AppliedGovtJobViewModel>()
        // The details route reads its segments as jobId/title/orgId, with no trailing flag. For
        // example, 5, "Officer", 2 gives ".../5/Officer/2". The screen never invokes this callback.
        AppliedGovtJobScreen(
            viewModel = model,
            onBackPressed = {
                navigator.popBackStack()
            },
            navigateToGovtJobDetails = { jobId: Int, fromWhere: String, status: Int ->
                navigator.navigate(
                    route = GovtJobNavGraph.GovtJobDetails.route +
                            "/$jobId/$fromWhere/$status",
                )
            },
        )
    }
}
