package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.PrivateJovNavGraph
import presentation.private_job.org.PrivateJobOrgScreen
import presentation.private_job.org.PrivateJobOrgViewModel

class PrivateJobOrgRoute(private val navigator: Navigator) {
    @Composable
    operator fun invoke(entry: BackStackEntry) {
        // Expects "<route>/<orgId>/<orgTitle>". toInt throws on a non-numeric orgId.
        val args = entry.path.split("/")
        val orgId = args[1].toInt()
        val orgTitle = args[2]
        // The details route reads the third segment as the job's Int recruiter id. With no fourth
        // segment sent, it treats the job as active.
        PrivateJobOrgScreen(
            orgId = orgId,
            title = orgTitle,
            viewModel = koinViewModel(PrivateJobOrgViewModel::class),
            onBackPressed = {
                navigator.popBackStack()
            },
            navigateToPrivateJobDetails = { jobId, title, recruiterId ->
                navigator.navigate(route = "${PrivateJovNavGraph.PrivateJobDetails.route}/$jobId/$title/$recruiterId")
            }
        )
    }
}
