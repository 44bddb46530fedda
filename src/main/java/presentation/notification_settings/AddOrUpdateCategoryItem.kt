/*
 * Draws a checklist of job categories inside one lazy list item: each category gets a row with its
 * name and a checkbox, then a divider, and a single spacer follows the last row. The checkbox
 * state comes from selectedId. A tap only reports the category to the caller, so the box changes
 * only after the caller updates selectedId.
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
import data.source.remote.dto.profile.personal_info.JobUtilitiesCategory

@Composable
internal fun LazyItemScope.CategoryRows(
    allCategories: List<JobUtilitiesCategory>,
    selectedId: List<String>,
    onCheckedChange: (JobUtilitiesCategory) -> Unit
) {
        // All categories are composed together inside this single lazy item, so long lists are not
        // composed lazily row by row.
        allCategories.forEach { item ->
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A category with a null name is shown as "-".
                    Text(
                        text = item.name ?: "-",
                        modifier = Modifier.fillMaxWidth().weight(1f)
                    )
                    // Checked when the id, turned into a string, equals an entry in selectedId, so
                    // that list must hold ids in the same text form. The new Boolean is ignored
                    // and the whole category is passed on, leaving add-or-remove to the caller.
                    Checkbox(
                        checked = selectedId.contains(item.id.toString()),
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
        // Emitted once after every row, not once per row.
        Height(40)
}
