/*
 * Shows the details of one general notice and pops the stack on back. The notice's numeric id and
 * its title are read from the current back-stack path, not from separate arguments.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.notice.general_notice_details.GeneralNoticeDetails
import presentation.notice.general_notice_details.GeneralNoticeDetailsViewModel

internal class GeneralNoticeDetailsContent (
    private val navigator: Navigator,

) {

    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {

        val backStackPath = backStackEntry.path
        // Segments are read by position. For a path "route/5/Fees", index 1 gives 5 and index 2
        // gives "Fees", which matches the "/$noticeId/$title" suffix that NoticeScreenContent
        // appends.
        val path = backStackPath.split("/")

        // toInt throws if this segment is not an integer, and a path with fewer than three
        // segments throws on indexing.
        val noticeId = path[1].toInt()
        val noticeTitle = path[2]

        val noticeDetailsViewModel = koinViewModel(GeneralNoticeDetailsViewModel::class)
         GeneralNoticeDetails(
            generalNoticeDetailsViewModel = noticeDetailsViewModel,
            onBackClicked = {
                navigator.popBackStack()
            },
            noticeId = noticeId,
            noticeTitle = noticeTitle
        )

    }

}
