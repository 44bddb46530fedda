/*
 * Shows the all-job CV screen for one navigation entry. It takes its view model from Koin and
 * makes the back action pop the navigator's back stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.my_resume.all_job_cv.AllJobCvScreen
import presentation.my_resume.all_job_cv.AllJobsCvViewModel

internal class AllJobCvDestination(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        // koinViewModel is a composable call, so it has to run here, inside invoke.
        val model = koinViewModel<AllJobsCvViewModel>()
        AllJobCvScreen(
            viewModel = model,
            onBackPressed = {
                navigator.popBackStack()
            },
        )
    }
}
