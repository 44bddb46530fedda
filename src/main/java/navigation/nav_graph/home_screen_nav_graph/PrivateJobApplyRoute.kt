/*
 * Opens the private job application form from a path carrying job id, company name and
 * designation, with its view model from Koin. Back pops the stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.private_job_apply.PrivateJobApply
import presentation.private_job_apply.PrivateJobApplyViewModel

class PrivateJobApplyRoute(
    private val navigator: Navigator
) {
    @Composable
    operator fun invoke(entry: BackStackEntry) {
        // Segments 1 to 3 mirror the jobId/companyName/designation route that
        // PrivateJobDetailsRoute pushes. The two names are passed on as raw segments.
        val args = entry.path.split("/")
        val jobId = args[1].toInt()
        PrivateJobApply(
            jobId = jobId,
            companyName = args[2],
            designation = args[3],
            viewModel = koinViewModel(PrivateJobApplyViewModel::class),
            onBackPressed = {
                navigator.popBackStack()
            }
        )
    }
}
