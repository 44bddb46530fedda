/*
 * Draws one notice card: a thumbnail from imageUrl, a title of up to two lines, a short-form line,
 * a row of deadline and published dates, and a download button when downloadUrl is not empty.
 * NoticeItem passes each raw date string to DeadlineItem, which formats it with getLocalDateTime
 * and shows "-" if that throws. Tapping anywhere on the card calls onItemClick. The button runs
 * downloadUrl through completeLink and then download, using the context fetched when NoticeItem is
 * composed.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowRightAlt
import androidx.compose.material.icons.filled.Download
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.completeLink
import common.download
import common.getLocalDateTime
import common.loadImage
import common.strings.Strings
import common.strings.getString
import common.ui.theme.C_E9E9E9
import common.ui.theme.C_007456
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.white
import common.utils.UiText

import models.Message

import shared.getContext

/**
 * Leaving downloadUrl at its empty default hides the whole download block, along with its 20dp top
 * gap.
 */
@Composable
fun NoticeItem(
    title: Message,
    shortForm: String,
    deadline: String,
    published: String,
    imageUrl: String,
    downloadUrl: String = "",
    onItemClick: () -> Unit
) {
    // The context is captured here so the button's onClick lambda below can pass it to download.
    val context = getContext()
    // Modifier order matters here: clip comes before background so the white fill follows the 10dp
    // corners, and clickable comes before padding so the 15dp inset is part of the tap area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(white)
            .border(1.dp, C_E9E9E9, RoundedCornerShape(10.dp))
            .clickable {
                onItemClick()
            }
            .padding(15.dp)
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The image sits in a fixed 50x44dp bordered frame with 7dp of inner padding, so
                // every card's text starts at the same x offset whatever the image size.
                Box(
                    modifier = Modifier
                        .height(44.dp)
                        .width(50.dp)
                        .border(1.dp, C_E9E9E9, RoundedCornerShape(8.dp))
                        .padding(7.dp)
                ) {
                    imageUrl.loadImage()
                }

                Width(15)

                Column {
                    // Both text lines stop at two lines with an ellipsis, so a long title cannot
                    // push the date row down without limit.
                    Text(
                        text = UiText.DynamicString(title).asString(),
                        color = black,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Mulish.Bold.s14()
                    )
                    // The localized label and the value are joined with one space, giving for
                    // example "<label> ABC" for shortForm "ABC".
                    Text(
                        text = getString(Strings.short_form) + " " + shortForm,
                        color = black,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Mulish.Regular.s12()
                    )
                }
            }


            Height(10)

            // The weighted Spacer takes all the free width, pushing the published column to the
            // right edge and leaving the deadline column on the left.
            Row(verticalAlignment = Alignment.Top) {
                DeadlineItem(getString(Strings.deadline), deadline)
                Spacer(Modifier.weight(1f))
                DeadlineItem(getString(Strings.published), published)
            }

            // CenterEnd right-aligns the button; when there is no URL this Box has no content and
            // adds no height.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                if (downloadUrl.isNotEmpty())
                    Column {
                        Height(20)
                        // The button height is fixed at 28dp, and its content padding is zero
                        // except for 2dp at the bottom; the inner Row supplies the 10dp horizontal
                        // inset instead.
                        TextButton(
                            onClick = {
                                downloadUrl.completeLink().download(context)
                            },
                            modifier = Modifier
                                .height(28.dp)
                                .wrapContentWidth(),
                            colors = ButtonDefaults.textButtonColors(C_007456, Color.White, Color.White),
                            contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 2.dp),
                        ) {

                            Row(
                                modifier = Modifier.padding(horizontal = 10.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                Text(
                                    text = if (downloadUrl.isNotEmpty()) getString(Strings.download) else getString(
                                        Strings.see_notice
                                    ),
                                    style = Mulish.Bold.s12()
                                )
                                Width(7)

                                Icon(
                                    imageVector = if (downloadUrl.isNotEmpty()) Icons.Default.Download else Icons.Default.ArrowRightAlt,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = white
                                )
                            }
                        }
                    }
            }
        }
    }
}

@Composable
fun DeadlineItem(title: String, value: String) {
    // Any exception from getLocalDateTime, such as one thrown for an empty or badly formatted
    // date, is caught so the card still renders, showing "-" in place of the date.
    val localDeadlineDate = try {
        value.getLocalDateTime()
    } catch (e: Exception) {
        "-"
    }
    // Title and value are stacked with a 3dp gap, bold over medium weight, both in the 12 size.
    Column {
        Text(text = title, style = Mulish.Bold.s12())
        Height(3)
        Text(text = localDeadlineDate, style = Mulish.Medium.s12())
    }
}
