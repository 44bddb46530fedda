/*
 * Holds the 10-unit Height spacer that the notice details screen reuses as a lazy-list item
 * between its sections.
 */
package presentation.notice.general_notice_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import common.Height

internal object GeneralNoticeDetailsItems {

    //<editor-fold desc="Lambdas" defaultstate="collapsed">
    internal var spacer : @Composable LazyItemScope.() -> Unit = {
        Height(10)
    }
    //</editor-fold>
}
