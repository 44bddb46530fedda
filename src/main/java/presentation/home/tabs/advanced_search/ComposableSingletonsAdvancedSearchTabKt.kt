/*
 * Holds one shared composable lambda, usable as a lazy list item, that only calls Height(15) for
 * spacing.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import common.Height

internal object ComposableSingletonsAdvancedSearchTabKt {
    // Spacing item of the filter list
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Height(15)
    }
}
