/*
 * Holds two reusable lazy-list item bodies that call Height with 10 and 100, for space before and
 * after the list's items.
 */
package common.ui.urgent_notice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import common.Height

object UrgentNoticeItems {

    val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Height(10)
    }

    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Height(100)
    }


}
