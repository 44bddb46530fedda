package common.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

/**
 * Adapts a plain composable lambda to the lazy grid item signature; the item scope and index are
 * ignored.
 */
internal class LoaderShimmerEffectItemsContent(
    private val content: (Composer, Int) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // Skip the item when its inputs are unchanged and no recomposition is forced
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Passes 0 as the changed flags.
        content(composer, 0)
    }
}
