/*
 * Holds a reusable lazy-item composable lambda that only draws Height(70).
 */
package presentation.home.tabs.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import common.Height

internal object NotificationsTabPlaceholder {
    val content: @Composable LazyItemScope.() -> Unit = {
        Height(70)
    }
}
