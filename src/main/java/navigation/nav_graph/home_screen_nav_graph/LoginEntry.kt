/*
 * Shows the login screen and maps its callbacks onto the navigator; the back-stack entry argument
 * is not read.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.auth.login.LoginScreen
import presentation.auth.login.LoginScreenViewModel

internal class LoginEntry(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(it: BackStackEntry) {
        val model = koinViewModel<LoginScreenViewModel>()
        LoginScreen(
            navigateToPopBackStack = { navigator.popBackStack() },
            navigateToTermsCondition = { navigator.navigate(route = "terms_condition_graph") },
            navigateToDashboard = { navigator.popBackStack() },
            loginScreenViewModel = model
        )
    }
}
