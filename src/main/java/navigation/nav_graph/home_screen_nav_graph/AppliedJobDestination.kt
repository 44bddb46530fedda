/*
 * Shows the applied private jobs screen with a view model from Koin and turns its two callbacks
 * into navigator actions. Back pops the stack, and picking a job pushes the private job details
 * route built from that job's fields.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.PrivateJovNavGraph
import presentation.applied_job.AppliedJobScreen
import presentation.applied_job.AppliedJobViewModel

/**
 * Holds the navigator that both screen callbacks use; the class keeps no other state.
 */
internal class AppliedJobDestination(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        val model = koinViewModel<AppliedJobViewModel>()
        // Segments go in a fixed order, jobId/title/recruiterId, then a literal false for
        // showApply. For example, 12, "Designer", 1 gives ".../12/Designer/1/false".
        AppliedJobScreen(
            viewModel = model,
            onBackPressed = {
                navigator.popBackStack()
            },
            navigateToPrivateJobDetails = { jobId: Int, title: String, recruiterId: Int ->
                navigator.navigate(
                    route = PrivateJovNavGraph.PrivateJobDetails.route +
                            "/$jobId/$title/$recruiterId/${false}",
                )
            },
        )
    }
}
