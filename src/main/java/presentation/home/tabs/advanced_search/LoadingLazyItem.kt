package presentation.home.tabs.advanced_search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import common.MyExtensionsKt
import common.ui.MyLoadingKt

internal class LoadingLazyItem(
    private val viewModel: AdvancedSearchViewModel,
): Function3<LazyItemScope, Composer, Int, Unit>
{
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A separate group around the conditional spinner keeps the Height call after it in the
        // same slot position either way.
        composer.startReplaceGroup(-2051085506)
        if (viewModel.state.value.isLoadingMore) {
            MyLoadingKt.MyLoading(null, composer, 0, 1)
        }
        composer.endReplaceGroup()
        // The spacing is emitted whether or not more items are loading.
        MyExtensionsKt.Height(85, composer, 6)
    }
}
