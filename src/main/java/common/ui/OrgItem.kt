/*
 * Draws one clickable card, 168.dp tall and full width, from a logo link, a title, an optional
 * subtitle and an opening-count text. Content is stacked and centered: the logo, a tinted rounded
 * box holding the title and subtitle, then totalOpening. All values arrive as ready strings that
 * the card only lays out, and a tap anywhere on it calls onItemClick.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import common.completeLink
import common.Height
import common.loadImage
import common.ui.theme.c_060606
import common.ui.theme.c_832620_08
import common.ui.theme.c_B9B9B9
import common.ui.theme.white
import common.ui.theme.Mulish

@Composable
fun OrgItem(
    logo: String,
    title: String,
    subtitle: String,
    totalOpening: String,
    onItemClick: () -> Unit
) {
    // clickable comes after height and fillMaxWidth, so the whole 168.dp card area is the touch
    // target.
    Card(
        modifier = Modifier
            .height(168.dp)
            .fillMaxWidth()
            .clickable { onItemClick() },
        backgroundColor = white,
        elevation = 6.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The logo string goes through completeLink before loadImage, which gets a fixed 40.dp
            // square size modifier.
            logo.completeLink().loadImage(
                modifier = Modifier.size(40.dp)
            )
            Height(10)
            // The 70.dp box is inset 8.dp on each side before background is applied, so the tint
            // and rounded corners start inside that margin rather than at the card edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(horizontal = 8.dp)
                    .background(color = c_832620_08, shape = RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The title is capped at two lines with an ellipsis, and the inner Column
                    // centers it vertically within the box's fixed 70.dp height.
                    Text(
                        text = title,
                        color = c_060606,
                        style = Mulish.Bold.s13(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // An empty subtitle skips both the Height(3) gap and its Text, leaving the
                    // title centered alone; the subtitle has no maxLines limit.
                    if (subtitle.isNotEmpty()) {
                        Height(3)
                        Text(
                            text = subtitle,
                            color = c_B9B9B9,
                            style = Mulish.Bold.s13()
                        )
                    }
                }
            }
            Height(10)
            Text(
                text = totalOpening,
                color = c_060606,
                style = Mulish.SemiBold.s11()
            )
        }
    }
}
