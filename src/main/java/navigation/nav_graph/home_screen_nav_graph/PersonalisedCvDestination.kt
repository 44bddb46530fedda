/*
 * Shows the personalised CV screen with a view model from Koin. Its only wired callback, back,
 * pops the navigator's back stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.my_resume.personalised_cv.PersonalisedCvScreen
import presentation.my_resume.personalised_cv.PersonalisedCvScreenViewModel

internal class PersonalisedCvDestination(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        // This is fetched during composition because koinViewModel is a composable function and
        // cannot be called outside invoke.
        val model = koinViewModel<PersonalisedCvScreenViewModel>()
        PersonalisedCvScreen(
            viewModel = model,
            onBackPressed = {
                navigator.popBackStack()
            },
        )
    }
}
