/*
 * Adapts the contact-us screen into a callable navigation destination, supplying its view model
 * through Koin and turning each back press into a pop of the navigator's back stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.contact_us.ContactUsScreen
import presentation.contact_us.ContactUsScreenViewModel

internal class ContactUsDestination(
    private val navigator: Navigator
) {

    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        ContactUsScreen(
            viewModel = koinViewModel<ContactUsScreenViewModel>(),
            onBackPressed = {
                navigator.popBackStack()
            }
        )
    }
}
