/*
 * Renders one menu row for notifications, whose click calls the navigation callback passed in.
 */
package presentation.home.tabs.more

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable

import common.strings.Strings
import common.strings.getString
import common.ui.theme.c_316FF6

internal class NotificationMenuItem(
    private val navigateToNotification: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Uses the notifications icon and the c_316FF6 colour; unlike the notice row, no badge or
        // trailing content is passed.
        Item(
            Icons.Default.Notifications,
            getString(Strings.notification),
            color = c_316FF6,
            onItemClick = { navigateToNotification.invoke() }
        )
    }
}
