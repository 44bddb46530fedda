/*
 * Draws the list footer: a loading indicator only while the view model reports isLoadingMore, then
 * an 85-high spacer either way.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import common.Height
import common.ui.MyLoading

internal class LoadingLazyItem(
    private val viewModel: AdvancedSearchViewModel,
)
{
    @Composable
    operator fun invoke(item: LazyItemScope) {
        if (viewModel.state.value.isLoadingMore) {
            MyLoading()
        }
        Height(85)
    }
}
