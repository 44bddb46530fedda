/*
 * Renders a numeric min and max text field pair for a range filter, labelled from the filter's
 * title: a title of Salary gives "Salary (Min)" and "Salary (Max)". Null values show as empty
 * text, and Height(20) calls space the fields.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import common.Height
import common.ui.ProfileTextField

internal class FilterOptionRangeFields(
    private val filterOption: FilterOption,
    private val valueMin: String?,
    private val valueMax: String?
) {
    /**
     * Min edits report true and max edits report false to onMinMaxChange; the text goes through
     * unparsed, and nothing happens when the callback is null.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Height(20)

        ProfileTextField(
            label = "${filterOption.title} (Min)",
            value = valueMin ?: "",
            onValueChange = {
                filterOption.onMinMaxChange?.invoke(it, true)
            },
            keyboardType = KeyboardType.Number
        )

        Height(20)
        // The max field alone passes ImeAction.Done, as the last input of the pair; the min field
        // passes no imeAction.
        ProfileTextField(
            label = "${filterOption.title} (Max)",
            value = valueMax ?: "",
            onValueChange = {
                filterOption.onMinMaxChange?.invoke(it, false)
            },
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )

        Height(20)
    }

}
