/*
 * Shows the change-password screen, with back wired to popping the navigator's stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.auth.change_password.ChangePasswordScreen
import presentation.auth.change_password.ChangePasswordScreenViewModel

internal class ChangePasswordEntry(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(it: BackStackEntry) {
        // The view model is resolved from Koin inside composition rather than passed in through
        // the constructor.
        val model = koinViewModel<ChangePasswordScreenViewModel>()
        ChangePasswordScreen (
            onBackPressed = { navigator.popBackStack() },
            viewModel = model
        )
    }
}
