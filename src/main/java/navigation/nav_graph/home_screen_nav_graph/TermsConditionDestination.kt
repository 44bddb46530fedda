/*
 * Adapts the terms and conditions screen into a callable navigation destination whose back action
 * pops the navigator it was constructed with, returning to the previous entry.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.terms_condition.TermsConditionScreen

internal class TermsConditionDestination(
    private val navigator: Navigator
) {

    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        TermsConditionScreen(onBack = {
            navigator.popBackStack()
        })
    }
}
