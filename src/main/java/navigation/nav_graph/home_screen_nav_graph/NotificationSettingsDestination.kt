/*
 * Adapts the notification settings screen into a callable navigation destination, giving it a
 * Koin-supplied view model and a back action that pops the navigator's back stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.notification_settings.NotificationSettings
import presentation.notification_settings.NotificationSettingsScreenViewModel

internal class NotificationSettingsDestination(
    private val navigator: Navigator
) {

    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {

        // Named arguments make the order of onBackPressed and viewModel irrelevant to this call.
        NotificationSettings(
            onBackPressed = {
                navigator.popBackStack()
            },
            viewModel = koinViewModel<NotificationSettingsScreenViewModel>()
        )
    }
}
