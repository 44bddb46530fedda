/*
 * Adapts the FAQ screen into a callable navigation destination whose back action pops the injected
 * navigator's back stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.faq.FaqScreen

internal class FaqDestination(
    private val navigator: Navigator
) {

    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        FaqScreen(onBackPressed = {
            navigator.popBackStack()
        })
    }
}
