/*
 * Renders the notice menu row, which navigates on click and passes the shared clickOnUrgent state
 * down to NoticeBadge, so a tap on the urgent label is seen by whoever owns that state.
 */
package presentation.home.tabs.more

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ListAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import common.strings.Strings
import common.strings.getString
import common.ui.theme.menu4

internal class NoticeMenuItem(
    private val navigateToNotice: () -> Unit,
    private val clickOnUrgent: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // trailingContent is an empty slot, and a new NoticeBadge is built on each recomposition,
        // always wrapping the same clickOnUrgent.
        Item(
            Icons.Default.ListAlt,
            getString(Strings.notice),
            color = menu4,
            onItemClick = { navigateToNotice.invoke() },
            trailingContent = { },
            badge = { NoticeBadge(clickOnUrgent).invoke() }
        )
    }
}
