/*
 * Draws a red, rounded "URGENT" label that sets the shared clickOnUrgent flag to true when tapped.
 * Its invoke extends BoxScope, so it can only be called inside a box scope, such as the BadgedBox
 * content in NoticeBadge.
 */
package presentation.home.tabs.more

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.ui.theme.Mulish
import common.ui.theme.white

/**
 * clickOnUrgent belongs to the caller; this class only ever writes true to it, so setting it back
 * to false is up to the state's owner.
 */
internal class UrgentBadge(
    private val clickOnUrgent: MutableState<Boolean>
) {

    @Composable
    operator fun BoxScope.invoke() {
        // The background comes before the padding, so the red fill also covers the 7 by 1 dp
        // padding around the text.
        val modifier = Modifier
            .background(
                Color.Red,
                shape = RoundedCornerShape(2.dp)
            )
            .padding(horizontal = 7.dp, vertical = 1.dp)
        // clickable is chained after the padding, so the tap target is the area inside the
        // padding, not the full red background.
        Box(modifier.clickable { clickOnUrgent.value = true }, contentAlignment = Alignment.TopStart) {
            // The label is a fixed literal, not taken from Strings, and uses the Mulish Black s14
            // style recoloured white with 0.7 sp letter spacing.
            Text(
                "URGENT", style = Mulish.Black.s14().copy(color = white, letterSpacing = 0.7.sp)
            )
        }
    }
}
