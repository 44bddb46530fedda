package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.navigation.BackStackEntry

/**
 * Holds one shared empty screen lambda, reused wherever it is referenced.
 */
internal object ComposableSingletons {
    // Renders no content for the back stack entry.
    internal val lambda_1: @Composable ((BackStackEntry) -> Unit) = { _ ->
    }
}
