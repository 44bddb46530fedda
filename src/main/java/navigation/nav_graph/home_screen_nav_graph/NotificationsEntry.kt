/*
 * Shows the notifications tab with a Koin-resolved view model and routes item taps by kind.
 * Government jobs, private jobs and general notices each push their own details route, with the
 * item's identifiers appended as path segments.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.GovtJobNavGraph
import navigation.NoticeNavGraph
import navigation.PrivateJovNavGraph
import presentation.home.tabs.notification.NotificationsTab
import presentation.home.tabs.notification.NotificationsViewModel

internal class NotificationsEntry(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(it: BackStackEntry) {
        val model = koinViewModel<NotificationsViewModel>()
        NotificationsTab(
            onBackPressed = { navigator.popBackStack() },
            viewModel = model,
            navigateToGovtJobDetails = { jobId, jobTitle, orgId ->
                navigator.navigate(route = GovtJobNavGraph.GovtJobDetails.route + "/$jobId/$jobTitle/$orgId")
            },
            navigateToPrivateJobDetails = { jobId, jobTitle, recruiterId ->
                navigator.navigate(route = PrivateJovNavGraph.PrivateJobDetails.route + "/$jobId/$jobTitle/$recruiterId")
            },
            navigateToGeneralNoticeDetails = { noticeId, title ->
                navigator.navigate(NoticeNavGraph.GeneralNoticeDetails.route + "/$noticeId/$title")
            }
        )
    }
}
