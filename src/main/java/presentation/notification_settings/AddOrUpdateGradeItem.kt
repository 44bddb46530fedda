/*
 * Draws a checklist of grade strings inside one lazy list item, using the same row, checkbox and
 * divider layout as the category list. Each grade is shown with an English ordinal suffix. Checked
 * state comes from exact membership in selected. A tap passes the raw grade string, not the
 * suffixed label, back to the caller, which must update selected for the box to change.
 */
package presentation.notification_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import common.Height
import common.ui.theme.C_007456
import common.ui.theme.C_929292

@Composable
internal fun LazyItemScope.GradeRows(
    allGrades: List<String>,
    selected: List<String>,
    onCheckedChange: (String) -> Unit
) {
        allGrades.forEach { item ->
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The suffix depends on an exact string match, so "1" shows as "1st" and "3"
                    // as "3rd". Every other value, including "12", "5" or non-numeric text, gets
                    // "th".
                    Text(
                        text = when(item){
                            "1" -> "${item}st"
                            "2" -> "${item}nd"
                            "3" -> "${item}rd"
                            else -> "${item}th"
                        },
                        modifier = Modifier.fillMaxWidth().weight(1f)
                    )
                    // The check compares against the raw grade string, and the callback ignores
                    // the new Boolean.
                    Checkbox(
                        checked = selected.contains(item),
                        onCheckedChange = { onCheckedChange(item) },
                        colors = CheckboxDefaults.colors(
                            checkedColor = C_007456,
                            uncheckedColor = C_929292,
                            checkmarkColor = Color.White
                        )
                    )
                }
                Divider(thickness = 0.5f.dp)
            }
        }
        Height(40)
}
