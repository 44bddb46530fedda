/*
 * Opens one organisation's government job list from a path whose segments one and two hold the
 * organisation id and title. A job tap is forwarded to the government job details route.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import common.decodeNavArgument
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.GovtJobNavGraph
import presentation.govt_jobs.org_jobs.OrgJobs
import presentation.govt_jobs.org_jobs.OrgJobsViewModel

class OrgJobsRoute(private val navigator: Navigator) {
    @Composable
    operator fun invoke(entry: BackStackEntry) {
        val args = entry.path.split("/")
        val orgId = args[1].toInt()
        OrgJobs(
            orgId = orgId,
            title = decodeNavArgument(args[2]),
            viewModel = koinViewModel(OrgJobsViewModel::class),
            onBackPressed = {
                navigator.popBackStack()
            },
            navigateToGovtJobDetails = { jobId, title, jobOrgId ->
                navigator.navigate(route = "${GovtJobNavGraph.GovtJobDetails.route}/$jobId/$title/$jobOrgId")
            }
        )
    }
}
