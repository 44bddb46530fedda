/*
 * Renders one selectable row in a filter's option list. It is built once per FilterOption along
 * with the current selection, then called for each lazy list index. The option at that index is
 * drawn as a radio button or a checkbox, depending on the filter type, followed by its name.
 * Clicks on the whole row and on the control both go to the same onOptionChange callback, so the
 * owner of FilterOption decides what toggling means. Checked state is read from the selected list
 * on each composition, not stored here.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import common.ui.theme.C_34A853
import common.ui.theme.Mulish
import models.enums.AdvancedSearchOptionType

internal class FilterOptionChoiceItem(
    private val filterOption: FilterOption,
    private val selected: List<Option>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within filterOption.options, or this lookup throws.
        val option = filterOption.options[index]
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { filterOption.onOptionChange?.invoke(option) }
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Any type other than RADIO and CHECK gets no control, only the spacer and the
                // label.
                when (filterOption.type) {
                    AdvancedSearchOptionType.RADIO -> {
                        // A radio button's onClick fires only when it is tapped. Whether tapping
                        // an already selected option clears it depends entirely on onOptionChange.
                        RadioButton(
                            selected = selected.contains(option),
                            onClick = { filterOption.onOptionChange?.invoke(option) },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = C_34A853,
                                unselectedColor = Color.Gray,
                                disabledColor = Color.LightGray
                            )
                        )
                    }

                    AdvancedSearchOptionType.CHECK -> {
                        // The new checked value passed to onCheckedChange is ignored; only the
                        // option itself is reported, so the callback has to toggle it.
                        Checkbox(
                            checked = selected.contains(option),
                            onCheckedChange = {
                                filterOption.onOptionChange?.invoke(option)
                            },
                            colors = CheckboxDefaults.colors(
                                checkedColor = C_34A853,
                                uncheckedColor = Color.Gray,
                                checkmarkColor = Color.White,
                                disabledColor = Color.LightGray
                            )
                        )
                    }

                    else -> {}
                }
                // The 8dp spacer separates the control from the label. It is also drawn for types
                // that have no control, which indents their label the same way.
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = option.name,
                    style = Mulish.SemiBold.s11()
                )
            }
        }
    }
}
