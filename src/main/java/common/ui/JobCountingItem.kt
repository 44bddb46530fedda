/*
 * Draws a tappable, fixed-height colored tile that shows a title on the left and, on the right,
 * either a count or a shimmer placeholder while loading. The caller's modifier is applied first,
 * so any size or spacing it adds sits outside the clip, background and click area, while the start
 * padding falls inside them.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Width
import common.formatZeroDigit
import common.ui.theme.Mulish
import common.ui.theme.white

import models.enums.ShimmerEffectType

/**
 * While loading is true, the count is not shown at all. The onClick callback fires for a tap
 * anywhere on the tile.
 */
@Composable
fun JobCountingItem(
    title: String,
    count: Int,
    color: Color,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onClick: () -> Unit
) {

    // Clip comes before background so the color gets rounded corners. Clickable comes before
    // padding so the padded strip also responds to taps.
    Box(
        modifier =
            Modifier.then(modifier)
                .height(62.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(color)
                .clickable(onClick = onClick)
                .padding(start = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 6f and 4f split the width that remains after the 15dp start padding into
            // 60% and 40%. For example, a 200dp tile leaves 185dp, which gives 111dp and 74dp.
            Row(
                modifier =
                    Modifier.weight(
                        6f
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = title,
                    style = Mulish.Black.s14().copy(color = white, textAlign = TextAlign.Start)
                )
            }

            Row(
                modifier =
                    Modifier.weight(
                        4f
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The divider is 62 × 0.45 = 27.9dp tall and 0.4dp wide, and it is centered
                // vertically.
                Box(
                    modifier =
                        Modifier.height(62.dp * (0.45f))
                            .width(0.4.dp)
                            .background(white)
                            .align(Alignment.CenterVertically)
                )
                Width(11.5f)
                if (loading) {
                    LoaderShimmerEffect(
                        type = ShimmerEffectType.Custom,
                        height = 20.dp,
                        width = 30.dp
                    )
                } else {
                    // fillMaxWidth lets the count take all the space left in the 40% section after
                    // the divider and the gap.
                    Text(
                        text = count.formatZeroDigit(),
                        modifier = Modifier.fillMaxWidth(),
                        style = Mulish.Bold.s20().copy(color = white, textAlign = TextAlign.Start)
                    )
                }
            }
        }
    }
}
