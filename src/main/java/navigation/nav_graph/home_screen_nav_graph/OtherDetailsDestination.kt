/*
 * Shows the other details profile screen with a view model taken from Koin and sends its back
 * action to popping the navigator's back stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.profile.other_details.OtherDetailsScreen
import presentation.profile.other_details.OtherDetailsScreenViewModel

internal class OtherDetailsDestination(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        // This is looked up during composition, because koinViewModel is a composable call.
        val model = koinViewModel<OtherDetailsScreenViewModel>()
        OtherDetailsScreen(onBackPressed = {
            navigator.popBackStack()
        }, viewModel = model)
    }
}
