/*
 * Shows one job seeker reference as a read-only card in Compose. A header row gives the
 * reference's position and a circular edit button, which hands the whole Reference back through
 * onEditClick. Below a divider, six labelled ProfileTextField rows list its name, email, phone,
 * organization, designation and address, separated by repeated Height(9) calls.
 */
package presentation.profile.other_details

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
import common.ui.ProfileTextField
import common.ui.theme.C_929292
import common.ui.theme.Mulish

import data.source.remote.dto.job_seeker_references.Reference

/**
 * The index is zero-based and is used only for the header label. The caller gets the same
 * Reference object it passed in, so editing is handled entirely outside this card.
 */
@Composable
fun ReferenceItem(item: Reference, index: Int, onEditClick: (Reference) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same Height(9) call is repeated between every block, so changing the spacing means
        // changing each one.
        Height(9)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 7.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is one-based, so index 0 shows "References 1" and index 2 shows
            // "References 3".
            Text(
                text = "References ${index + 1}",
                style = Mulish.Bold.s16(),
            )
            // The weighted spacer takes all spare width in the row, which pushes the edit button
            // to the end.
            Spacer(modifier = Modifier.weight(1f))
            // The outer box draws the circular ring, and the inner box's 5.dp padding keeps the
            // icon inside it. Only the inner box is clickable, so taps on the outer padding do
            // nothing.
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .border(width = 1.dp, color = C_929292, shape = CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .padding(5.dp)
                        .clickable { onEditClick(item) },
                    contentAlignment = Alignment.TopStart
                ) {
                    // A null contentDescription gives the icon no spoken label.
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
        // A null field is shown as an empty string. onValueChange does nothing, so any typed input
        // would be dropped even if the field were not read-only.
        ProfileTextField(
            label = "Name",
            value = item.name ?: "",
            onValueChange = { },
            isReadOnly = true
        )
        Height(9)
        ProfileTextField(
            label = "Email",
            value = item.email ?: "",
            onValueChange = { },
            isReadOnly = true
        )
        Height(9)
        ProfileTextField(
            label = "Phone",
            value = item.phoneNumber ?: "",
            onValueChange = { },
            isReadOnly = true
        )
        Height(9)
        ProfileTextField(
            label = "Organization",
            value = item.organization ?: "",
            onValueChange = { },
            isReadOnly = true
        )
        Height(9)
        ProfileTextField(
            label = "Designation",
            value = item.designation ?: "",
            onValueChange = { },
            isReadOnly = true
        )
        Height(9)
        ProfileTextField(
            label = "Address",
            value = item.address ?: "",
            onValueChange = { },
            isReadOnly = true
        )
        Height(9)
    }
}
