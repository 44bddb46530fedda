/*
 * Builds two stateless Compose pieces driven only by their parameters: a fixed-size job card and a
 * dot-style page indicator. The card stacks two equal-height halves. The top half holds a logo and
 * a department name. The bottom half holds a vacancy text and a small button, and tapping the card
 * or the button calls the same onApplyClick. The indicator turns an item count, a page size and
 * the first visible index into a page position. It then draws one dot per page, or one wider pill
 * in place of two dots when that position is half-way or more past a page.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.Width
import common.completeLink
import common.loadImage
import common.ui.theme.C_71B22F
import common.ui.theme.C_C4C4C4
import common.ui.theme.C_E9E9E9
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.white

import kotlin.math.ceil
import kotlin.math.floor

@Composable
fun GovtJobOrgItem(
    department: String,
    vacancy: String,
    logo: String,
    onApplyClick: () -> Unit
) {
    // Padding comes after clip, background and border, so the 8/11/14dp insets sit inside the
    // rounded border rather than around it.
    Box(
        Modifier
            .height(128.dp)
            .width(170.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(white)
            .border(1.dp, C_E9E9E9, RoundedCornerShape(10.dp))
            .clickable { onApplyClick() }
            .padding(
                start = 8.dp,
                end = 8.dp,
                bottom = 14.dp,
                top = 11.dp
            )
    ) {
        Column {
            // Both inner columns use weight(1f), so they split the height left after vertical
            // padding equally: 128 - 11 - 14 = 103dp, about 51.5dp each.
            Column(
                Modifier.weight(1f)
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 50x44dp frame with 7dp inner padding leaves 36x30dp for the logo image.
                    Box(
                        Modifier
                            .height(44.dp)
                            .width(50.dp)
                            .border(
                                1.dp,
                                C_E9E9E9,
                                RoundedCornerShape(8.dp)
                            )
                            .padding(7.dp)
                    ) {
                        logo.completeLink().loadImage()
                    }
                    Width(7)
                    // With softWrap false the name stays on one line and is cut with an ellipsis
                    // when it is wider than the space left beside the logo.
                    Text(
                        department,
                        color = black,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 2,
                        style = Mulish.Black.s12()
                    )
                }
            }
            // SpaceBetween pins the vacancy text to the top of this half and the button to its
            // bottom.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    vacancy,
                    color = black,
                    style = Mulish.Bold.s14()
                )
                // Content padding is cut to 2dp at the bottom only, so the 8sp label fits inside
                // the 20dp-high button.
                TextButton(
                    onClick = onApplyClick,
                    Modifier
                        .height(20.dp)
                        .width(65.dp),
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = C_71B22F,
                        contentColor = Color.White,
                        disabledContentColor = Color.Gray
                    ),
                    contentPadding = PaddingValues(
                        bottom = 2.dp,
                        start = 0.dp,
                        end = 0.dp,
                        top = 0.dp
                    )
                ) {
                    Text(
                        "Quick Apply",
                        fontSize = 8.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Composable
fun CustomIndicator(count: Int, perPage: Int, visible: List<Int>) {
    val width = 8.dp
    val dotSize = 10.dp
    // Partial pages round up, e.g. count 14 with perPage 6 gives 2.33, so 3 pages.
    val pages = ceil((count.toFloat()/perPage)).toInt()
    // An empty list or a first visible index of 0 pins the position to page 0. Otherwise the index
    // is divided by perPage, so 9 with perPage 6 gives 1.5.
    val currentIndex = if (visible.isNotEmpty() && visible.first() != 0){
        (visible.first().toFloat()/perPage)
    }else{
        0f
    }
    // Fractional part of the position, e.g. 1.5 gives 0.5 and 0.67 gives 0.67.
    val pageFraction = currentIndex%1
    // Half-way between two pages: one wide pill replaces two dots
    val intermediateIndex =
        if (pageFraction>=0.5) {
            // The pill takes the lower page's slot, so position 1.5 puts it at slot 1, covering
            // pages 1 and 2.
            floor(currentIndex).toInt()
        }else{
            -1
        }
    val dotCount = if (intermediateIndex!=-1){
        // One slot fewer because the pill stands for two pages; 3 pages at 1.5 give slots 0 (dot)
        // and 1 (pill).
        pages-1
    }else{
        pages
    }
    // When a pill is shown it sits at index currentPage, so no solid dot is highlighted then.
    val currentPage = floor(currentIndex).toInt()
    Row(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(width),
        verticalAlignment = Alignment.Top
    ) {
        // Equal-weight spacers on both sides centre the dots, while spacedBy adds the 8dp gap
        // between every child, spacers included.
        Spacer(modifier = Modifier.weight(1f))
        for (i in 0..<dotCount) {
            if (intermediateIndex.equals(i) ){
                // Pill width is 10 + 10 + 8 = 28dp, two dots plus one gap, so the row keeps the
                // same width as when every page has its own dot.
                Box(
                    Modifier
                        .height(dotSize)
                        .width(dotSize + dotSize + width)
                        .background(C_71B22F.copy(alpha = .5f), shape = RoundedCornerShape(10.dp))
                )
            }else{
                // Below the half-way mark the lower page is highlighted, e.g. first visible 2 with
                // perPage 6 gives 0.33, so dot 0 is green.
                Box(
                    Modifier
                        .size(dotSize)
                        .background(if (currentPage== i) C_71B22F else C_C4C4C4, shape = CircleShape)
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}
