/*
 * Draws every skill as a row inside a single lazy list item. Each row shows the skill name and a
 * checkbox that is checked when the skill's id is in jobSeekerSkillIds. A tap only reports the id
 * through onCheckedChange. The box changes only when the caller passes back an updated id list.
 */
package presentation.profile.other_details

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import common.ui.theme.C_007456
import common.ui.theme.C_929292
import data.source.remote.dto.skills.JobUtilitiesSkill

internal class SkillsItemContent(
    private val allSkills: List<JobUtilitiesSkill>,
    private val jobSeekerSkillIds: List<Int>,
    private val onCheckedChange: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Every skill is emitted inside this one lazy item, so all rows compose together instead
        // of one by one as they scroll into view.
        with(scope) {
            allSkills.forEach { item ->
                Column(verticalArrangement = Arrangement.Center) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null skillName is shown as "-".
                        Text(
                            text = item.skillName ?: "-",
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        )
                        // The remember keys are the callback and the item, so the lambda is
                        // rebuilt only when one of them changes. Tapping a skill whose id is null
                        // throws at item.id!!.
                        Checkbox(
                            checked = jobSeekerSkillIds.contains(item.id),
                            // Any toggle reports the skill id; the new checked state is ignored
                            onCheckedChange = remember(onCheckedChange, item) { { onCheckedChange(item.id!!) } },
                            colors = CheckboxDefaults.colors(
                                checkedColor = C_007456,
                                uncheckedColor = C_929292,
                                checkmarkColor = Color.White
                            )
                        )
                    }
                    // A divider follows every row, including the last one.
                    Divider(thickness = .5.dp)
                }
            }
        }
    }
}
