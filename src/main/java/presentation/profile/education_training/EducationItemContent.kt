/*
 * Lays one card's inner column out from top to bottom: a 9 gap, a full-width header row, a
 * divider, then the caller's content lambda. The header row puts the title at the start and, after
 * a weighted spacer, the optional check and the circled edit button at the end. Only the edit
 * button reacts to touch, through onClick.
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
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.Height
import common.ui.theme.C_34A853
import common.ui.theme.C_929292
import common.ui.theme.Mulish

/**
 * Inside of one education card: the title with an edit button, then the level's read-only rows.
 * isSelected marks a verified result with a check.
 */
@Composable
internal fun EducationItemContent(
    isSelected: Boolean,
    isEditable: Boolean,
    content: @Composable () -> Unit,
    title: String,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Gap above the header, because the header row itself has no top or bottom padding.
        Height(9)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 7.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, style = Mulish.Bold.s16())
            // Takes all free width, so the check and the edit button sit at the end whatever the
            // title's length.
            Spacer(modifier = Modifier.weight(1f))
            if (isSelected) {
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.padding(5.dp).size(24.dp),
                    tint = C_34A853
                )
            }
            // The outer box draws the gray circle, and its 5.dp padding is a margin outside that
            // circle.
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .border(1.dp, C_929292, CircleShape)
            ) {
                // Padding comes before clickable, so the tap area is only the 20.dp icon inside
                // the circle, not the 5.dp ring around it.
                Box(
                    modifier = Modifier
                        .padding(5.dp)
                        .clickable(onClick = onClick)
                ) {
                    // size(20) followed by padding(3) leaves a 14.dp glyph inside the 20.dp box.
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
        // The caller's rows follow the divider directly, with no added gap.
        content()
    }
}
