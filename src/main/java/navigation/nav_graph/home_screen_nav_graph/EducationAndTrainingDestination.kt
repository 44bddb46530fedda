/*
 * Shows the education and training profile screen with a view model fetched from Koin. Its back
 * action pops the navigator's back stack, so the previous screen returns.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.profile.education_training.EducationAndTrainingScreen
import presentation.profile.education_training.EducationAndTrainingViewModel

internal class EducationAndTrainingDestination(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        val model = koinViewModel<EducationAndTrainingViewModel>()
        // The arguments are named, so their order here does not have to match the screen's
        // parameters.
        EducationAndTrainingScreen(onBackPressed = {
            navigator.popBackStack()
        }, viewModel = model)
    }
}
