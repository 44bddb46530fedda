/*
 * Shows an urgent badge only while the app-wide notice count has at least one urgent notice. The
 * count is read as Compose state, so the badge appears or disappears as the count changes.
 */
package presentation.home.tabs.more

import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState

import common.manager.AppStateManager

internal class NoticeBadge(
    private val clickOnUrgent: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // collectAsState subscribes to the flow, so a new count recomposes this function.
        val urgentNotifications = AppStateManager.noticeAndNotificationCount.collectAsState().value
        val urgentBadge = UrgentBadge(clickOnUrgent)
        // The badge is only shown while there are urgent notices
        urgentNotifications.let { if (it.noOfUrgentNotice <= 0) return }
        // The badge slot is left empty; the UrgentBadge is drawn as the content instead, which
        // gives its invoke the BoxScope it needs.
        BadgedBox(
            badge = { }
        ) {
            with(urgentBadge) { invoke() }
        }
    }
}
