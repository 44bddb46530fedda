/*
 * Shows the result-verification screen with a view model taken from Koin; the navigator serves
 * only to pop the stack on back.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.verify_result.VerifyResultScreen
import presentation.verify_result.VerifyResultViewModel

internal class VerifyResultContent (
        private val navigator: Navigator
    ) {

    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {

        // Looked up through Koin while composing rather than passed in, unlike the profile
        // screens.
        val verifyResultViewModel = koinViewModel(VerifyResultViewModel::class)

        VerifyResultScreen(
            onBackPressed = {
                navigator.popBackStack()
            },
            viewModel = verifyResultViewModel
        )


    }

}
