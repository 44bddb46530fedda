/*
 * Shows the profile overview screen with its own Koin-resolved view model and a
 * ProfileScreenViewModel handed in from outside; back pops the stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.profile.ProfileScreenViewModel
import presentation.profile.overview.OverviewScreen
import presentation.profile.overview.OverviewScreenViewModel

/**
 * The profile view model comes from the constructor rather than Koin, so the code that builds this
 * class decides which instance the overview screen shares.
 */
internal class OverviewContent (
    private val profileScreenViewModel: ProfileScreenViewModel,
    private val navigator: Navigator
) {

    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {

        val overviewViewModel = koinViewModel(OverviewScreenViewModel::class)

        OverviewScreen(
            onBackPressed = {
                navigator.popBackStack()
            },
            viewModel = overviewViewModel,
            profileScreenViewModel = profileScreenViewModel
        )

    }

}
