/*
 * Shows the personal information profile screen. It supplies a view model from Koin and a back
 * callback that pops the navigator's back stack to leave the screen.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.profile.personal_information.PersonalInformationScreen
import presentation.profile.personal_information.PersonalInformationScreenViewModel

/**
 * Receives the navigator from whoever builds this destination; it is used only for popping back.
 */
internal class PersonalInformationDestination(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        val model = koinViewModel<PersonalInformationScreenViewModel>()
        PersonalInformationScreen(onBackPressed = {
            navigator.popBackStack()
        }, viewModel = model)
    }
}
