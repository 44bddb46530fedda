/*
 * Shows the notice list and maps each selection to a detail route. The chosen item's fields are
 * encoded as extra path segments after the target route.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.GovtJobNavGraph
import navigation.NoticeNavGraph
import presentation.notice.NoticeScreen
import presentation.notice.NoticeViewModel

internal class NoticeScreenContent(
    private val navigator: Navigator
) {
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {

        val noticeViewModel = koinViewModel(NoticeViewModel::class)

        // Government-job details get id, title and organisation id in that order, and general
        // notices get notice id then title. GeneralNoticeDetailsContent reads those from indexes 1
        // and 2, so the order must stay in step with the readers.
        NoticeScreen(
            viewModel = noticeViewModel,
            onBackPressed = {
                navigator.popBackStack()
            },
            navigateToGovtJobDetails = { id, title, orgId ->
                navigator.navigate(GovtJobNavGraph.GovtJobDetails.route + "/$id/$title/$orgId")
            },
            navigateToGeneralNoticeDetails = { noticeId, title ->
                navigator.navigate(NoticeNavGraph.GeneralNoticeDetails.route + "/$noticeId/$title")
            }

        )

    }

}
