/*
 * Renders the start and end date pickers for a date-range filter and shows null dates as empty
 * text. A pick from the start picker reaches onMinMaxChange with true, and one from the end picker
 * with false; a null callback ignores both.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import common.Height
import common.ui.MyDatePicker

internal class FilterOptionDateFields(
    private val startDate: String?,
    private val endDate: String?,
    private val filterOption: FilterOption
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Height(20)
        MyDatePicker(
            placeholder = "Start Date",
            value = startDate ?: "",
            onValueChange = { filterOption.onMinMaxChange?.invoke(it, true) }
        )
        Height(20)
        MyDatePicker(
            placeholder = "End Date",
            value = endDate ?: "",
            onValueChange = { filterOption.onMinMaxChange?.invoke(it, false) }
        )
        Height(20)
    }
}
