/*
 * Shows the result-and-admit screen with a Koin-resolved view model and pops the stack when its
 * back button is clicked.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.result.ResultAndAdmitScreen
import presentation.result.ResultAndAdmitViewModel

internal class ResultAndAdmitContent (
    private val navigator: Navigator
) {

    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        // Resolved from Koin on composition, so constructing this class needs only the navigator.
        val resultAndAdmitViewModel = koinViewModel(ResultAndAdmitViewModel::class)

        ResultAndAdmitScreen(
            resultAndAdmitViewModel = resultAndAdmitViewModel,
            onBackClicked = {
                navigator.popBackStack()
            }
        )

    }

}
