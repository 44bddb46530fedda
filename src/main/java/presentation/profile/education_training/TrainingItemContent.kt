/*
 * Renders one training record from a job seeker's profile as a read-only card. The card has a
 * header with a numbered title and an edit button, then a divider, then five locked fields: course
 * title, institute, start date, end date and description. The class is itself a composable
 * function value: the caller builds it with the record, the record's position and an edit
 * callback, and invoking it draws the card. No field can be edited in place; the edit button hands
 * the whole record back through the callback.
 */
package presentation.profile.education_training

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.ProfileTextField
import common.ui.theme.C_929292
import common.ui.theme.Mulish

import data.source.remote.dto.job_seeker_training.Training

class TrainingItemContent(
    private val item: Training,
    private val index: Int,
    private val onEditClick: (Training) -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Height(9)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 0.dp, end = 7.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The index is zero-based and shown one-based, so index 0 displays as the training
                // label followed by 1.
                Text(
                    text = "${getString(Strings.training)} ${index + 1}",
                    style = Mulish.Bold.s16()
                )
                // The weighted spacer takes all leftover row width, which pushes the edit button
                // to the right end.
                Spacer(modifier = Modifier.weight(1f))
                // The outer box only draws the grey circular ring. The inner box carries the click
                // handler after its own padding, so the tap area is the icon region inside the
                // ring.
                Box(
                    modifier = Modifier
                        .padding(5.dp)
                        .border(1.dp, C_929292, CircleShape)
                ) {
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                            .clickable(onClick = {
                                onEditClick(item)
                            })
                    ) {
                        Icon(
                            imageVector = Icons.Default.Edit,
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .padding(3.dp),
                            tint = Color.Black
                        )
                    }
                }
            }
            Divider()
            Height(9)
            // Each field shows an empty string when its value is null. The no-op onValueChange
            // together with isReadOnly keeps the card display-only.
            ProfileTextField(
                label = getString(Strings.training_name),
                value = item.courseTitle ?: "",
                onValueChange = {},
                isReadOnly = true
            )
            Height(9)
            ProfileTextField(
                label = getString(Strings.training_institute),
                value = item.instituteName ?: "",
                onValueChange = {},
                isReadOnly = true
            )
            Height(9)
            ProfileTextField(
                label = getString(Strings.start_date),
                value = item.startingDate ?: "",
                onValueChange = {},
                isReadOnly = true
            )
            Height(9)
            ProfileTextField(
                label = getString(Strings.end_date),
                value = item.endingDate ?: "",
                onValueChange = {},
                isReadOnly = true
            )
            Height(9)
            // Unlike the fields above, the description may span several lines.
            ProfileTextField(
                label = getString(Strings.training_description),
                value = item.courseDescription ?: "",
                onValueChange = {},
                isReadOnly = true,
                isMultiline = true
            )
            // This trailing gap separates the last field from whatever is placed after this card.
            Height(9)
        }
    }
}
