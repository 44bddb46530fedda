/*
 * Renders a clickable rounded card with an icon beside a label and, under the label, either a
 * formatted count or a shimmer placeholder. Icon size, label font size, vertical padding and the
 * label-to-count gap come from AppStateManager.deviceType when the card is composed, so small
 * screens get a more compact card. showLoader decides which of the two lower elements is shown.
 */
package common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.Height
import common.Width
import common.formatZeroDigit
import common.manager.AppStateManager
import common.ui.theme.C_444444
import common.ui.theme.C_F0FCFF
import common.ui.theme.Mulish

import models.enums.DeviceType
import models.enums.ShimmerEffectType

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun JobTypeItem(name: String, count: Int, icon: DrawableResource, showLoader: Boolean = false, onClick: () -> Unit) {
    // Only the small-screen type gets reduced sizes; every other type uses the larger defaults.
    val iconSize = when (AppStateManager.deviceType.value) {
        DeviceType.SMALL_5_INCH_OR_LESS -> 23.dp
        else -> 32.dp
    }

    // This gap is a plain Int handed to Height, not a dp value; on small screens 0 puts the count
    // directly under the label.
    val countGap = when (AppStateManager.deviceType.value) {
        DeviceType.SMALL_5_INCH_OR_LESS -> 0
        else -> 3
    }

    val verticalPadding = when (AppStateManager.deviceType.value) {
        DeviceType.SMALL_5_INCH_OR_LESS -> 7.dp
        else -> 9.dp
    }

    val textSize = when (AppStateManager.deviceType.value) {
        DeviceType.SMALL_5_INCH_OR_LESS -> 10.sp
        else -> 11.sp
    }
    // clip comes before background and clickable, so both the fill and the click area follow the
    // 5.dp rounded corners.
    Box(
        modifier = Modifier.fillMaxWidth()
            .shadow(elevation = 3.dp)
            .clip(RoundedCornerShape(5.dp))
            .background(C_F0FCFF)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // There is padding on the start, top and bottom only, so a long name can run to the card's
        // right edge.
        Row(
            modifier = Modifier.padding(start = 14.dp, top = verticalPadding, bottom = verticalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null description marks the icon as decorative, so only the name and count texts
            // describe the card.
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(iconSize))
            Width(10)
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(name, color = C_444444, style = Mulish.Regular.s10().copy(fontSize = textSize))
                // While loading, the shimmer (given 14.dp and 30.dp) replaces the count, and
                // countGap is not applied.
                if(showLoader) {
                    LoaderShimmerEffect(ShimmerEffectType.Custom, 14.dp, 30.dp)
                }else {
                    Height(countGap)
                    // Unlike the label, the count style stays Bold s14 on every device type.
                    Text(count.formatZeroDigit(), color = C_444444, style = Mulish.Bold.s14())
                }

            }
        }
    }
}
