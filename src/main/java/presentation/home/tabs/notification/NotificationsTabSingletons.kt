/*
 * Re-exposes the placeholder's spacer lambda, the same object, as lambda1, visible within the
 * module.
 */
package presentation.home.tabs.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object NotificationsTabSingletons {
    internal val lambda1: @Composable LazyItemScope.() -> Unit =
        NotificationsTabPlaceholder.content
}
