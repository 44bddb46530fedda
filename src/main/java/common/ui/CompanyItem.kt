/*
 * Renders a rounded, bordered card for one company, showing its logo, name and website, with a
 * delete icon at the end of the row. Tapping the card calls onItemClick directly. The delete icon
 * only opens a confirmation dialog, and onRemoveClick runs only when that dialog is confirmed.
 * Whether the dialog is shown is held in remembered state inside this composable, so each card
 * tracks its own confirmation.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import common.Width
import common.completeLink
import common.loadImage
import common.strings.Strings
import common.strings.getString
import common.ui.dialog.MyDialog
import common.ui.theme.black
import common.ui.theme.c_E9E9E9
import common.ui.theme.Mulish
import common.ui.theme.white
import common.utils.UiText

@Composable
fun CompanyItem(
    companyName: String,
    companyLogo: String,
    companyWebsite: String,
    onItemClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    // The flag survives recomposition but starts again at false when the item leaves and re-enters
    // composition.
    val showUnfollowDialog = remember { mutableStateOf(false) }
    // The dialog is composed only while the flag is true. Confirm calls onRemoveClick before
    // clearing the flag, and dismiss clears it without removing anything.
    if (showUnfollowDialog.value) MyDialog(
        message = UiText.StringResource(getString(Strings.are_you_sure_you_want_to_unfollow)),
        onDismiss = { showUnfollowDialog.value = false },
        onConfirm = {
            onRemoveClick()
            showUnfollowDialog.value = false
        }
    )
    // Clipping before the background keeps the white fill inside the 10.dp corners, and the border
    // uses the same shape so the outline matches the fill.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(color = white)
            .border(1.dp, c_E9E9E9, RoundedCornerShape(10.dp))
            .clickable {
                onItemClick()
            }
    ) {
        Column(
            modifier = Modifier.padding(15.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed 50 by 44 frame with 7.dp padding leaves 36 by 30 for the logo, which
                // is centered inside it.
                Box(
                    modifier = Modifier
                        .height(44.dp).width(50.dp)
                        .border(1.dp, c_E9E9E9, RoundedCornerShape(8.dp))
                        .padding(7.dp)
                ) {
                    companyLogo.completeLink().loadImage(
                        Modifier.align(Alignment.Center)
                    )
                }
                Width(15)
                // Weights share the width left after the fixed-size items in the ratio 9:1:1, so
                // the text block gets 9/11 of that space.
                Box(
                    modifier = Modifier.weight(9f)
                ) {
                    Column {
                        // The name and the website each stop at two lines and end with an ellipsis
                        // when longer.
                        Text(
                            companyName,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            color = black,
                            style = Mulish.Bold.s14()
                        )
                        Text(
                            companyWebsite,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            color = black,
                            style = Mulish.Regular.s12()
                        )
                    }
                }
                Width(7)
                Spacer(Modifier.weight(1f))
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // The icon's own clickable takes the tap, so pressing delete opens the dialog
                    // instead of reaching the card's onItemClick.
                    Icon(
                        Icons.Default.Delete,
                        null,
                        Modifier.clickable {
                            showUnfollowDialog.value = true
                        },
                        tint = Color.Red.copy(alpha = .4f)
                    )
                }
            }

        }
    }
}
