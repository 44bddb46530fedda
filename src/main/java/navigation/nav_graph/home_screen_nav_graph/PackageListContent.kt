/*
 * Shows the package list screen; its only wiring is back navigation, which pops the stack, and no
 * view model is resolved here.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import presentation.package_list.PackageListScreen

internal class PackageListContent (
    private val navigator: Navigator
) {

    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {

        PackageListScreen(
            onBackPressed = {
               navigator.popBackStack()
            }
        )

    }

}
