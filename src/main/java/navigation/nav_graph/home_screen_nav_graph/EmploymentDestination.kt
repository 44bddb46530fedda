/*
 * Shows the employment profile screen using a view model obtained from Koin. The only navigation
 * it wires is the back action, which pops the navigator's back stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.profile.employment.EmploymentScreen
import presentation.profile.employment.EmploymentScreenViewModel

internal class EmploymentDestination(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        // This must be called during composition, since koinViewModel is composable.
        val model = koinViewModel<EmploymentScreenViewModel>()
        EmploymentScreen(onBackPressed = {
            navigator.popBackStack()
        }, viewModel = model)
    }
}
