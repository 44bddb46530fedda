/*
 * Renders one card of the general notice list and asks for more data as the list nears its end.
 * Every value is looked up by index in viewModel.state.value.generalNoticeDto.notices. When the
 * index is the last loaded notice, getNextGeneralNotice is called before the card is drawn. For
 * example, with 10 notices that happens at index 9, and with a null list the target is -1, which
 * no index matches. The card shows the organization name, title, published date and an attachment
 * button, and a tap passes the notice id and a label to navigateToGeneralNoticeDetails.
 */
package presentation.notice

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import common.Height
import common.completeLink
import shared.download
import common.strings.Strings
import common.strings.getString
import common.ui.DeadlineItem
import common.ui.theme.c_007456
import common.ui.theme.c_E9E9E9
import common.ui.theme.white
import common.ui.theme.Mulish

/**
 * This is the item content for a lazy list, called once per index. It re-reads the notices
 * from the view model state on each call.
 */
@Composable
fun LazyItemScope.GeneralNoticeItem(
    index: Int,
    viewModel: NoticeViewModel,
    navigateToGeneralNoticeDetails: (Int, String) -> Unit,
    context: Any?,
) {

        // Load the next page once the last loaded item is composed
        if (index == (viewModel.state.value.generalNoticeDto?.notices?.size ?: 0) - 1
        ) viewModel.getNextGeneralNotice()


        // The border and the clip use the same 7dp rounded shape, so the background and the click
        // ripple stay inside the drawn outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .border(1.dp, c_E9E9E9, shape = RoundedCornerShape(7.dp))
                .clip(RoundedCornerShape(7.dp))
                .clickable {
                    // The id falls back to 0. The label is the organization name, then the title,
                    // then an empty string: a notice with no organization name and the title
                    // "Exam" navigates with its id and "Exam".
                    navigateToGeneralNoticeDetails(
                        viewModel.state.value.generalNoticeDto?.notices?.get(index)?.id ?: 0,
                        viewModel.state.value.generalNoticeDto?.notices?.get(index)?.organizationName ?: viewModel.state.value.generalNoticeDto?.notices?.get(index)?.noticeTitle ?: ""
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {

            Column(Modifier.padding(15.dp)) {
                // When organizationName is null, both the bold name and its 12-unit gap are left
                // out, so the title moves to the top of the card.
                viewModel.state.value.generalNoticeDto?.notices?.get(index)?.organizationName?.let {
                    Text(
                        text = it,
                        style = Mulish.Bold.s16(),
                    )
                    Height(12)
                }

                // A null title is shown as "-" so the line keeps its place in the layout.
                Text(
                    text = viewModel.state.value.generalNoticeDto?.notices?.get(index)?.noticeTitle ?: "-",
                    style = Mulish.Regular.s14()
                )
                Height(16)
                Row(modifier = Modifier) {
                    // The published item is composed only when publishedAt is non-null.
                    viewModel.state.value.generalNoticeDto?.notices?.get(index)?.publishedAt?.let {
                        DeadlineItem(
                            title = getString(Strings.published),
                            value = viewModel.state.value.generalNoticeDto?.notices?.get(index)?.publishedAt ?: "-"
                        )
                    }


                    // The weighted spacer takes the row's remaining width before the attachment
                    // box, whose content is aligned to the end.
                    Spacer(Modifier.weight(1f))
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The `!!` throws if generalNoticeDto is null here. A missing notice or
                        // attachment becomes an empty string, which disables the button below and
                        // turns it gray instead of c_007456.
                        val attachment = viewModel.state.value.generalNoticeDto!!.notices?.get(index)?.attachment ?: ""
                        // On tap, the context and the completeLink result for the attachment are
                        // handed to download.
                        TextButton(
                            onClick = { download(context, completeLink(attachment))},
                            modifier = Modifier
                                .height(28.dp)
                                .wrapContentWidth(),
                            enabled = attachment.isNotEmpty(),
                            colors = ButtonDefaults.textButtonColors(backgroundColor = if (attachment.isEmpty()) Color.Gray else c_007456, contentColor = Color.White, disabledContentColor =  Color.White),
                            contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 2.dp),
                        ) {
                            // The label and the icon are centred vertically with 4dp between them,
                            // and both are white whether the button is enabled or disabled.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                Text(
                                    text = getString(Strings.attachment),
                                    style = Mulish.Regular.s16(),
                                )

                                // The content description is empty, so the icon adds no text of
                                // its own beyond the label.
                                Icon(
                                    modifier = Modifier.size(20.dp),
                                    imageVector = Icons.Default.Download,
                                    contentDescription = "",
                                    tint = Color.White
                                )
                            }
                        }


                    }
                }


            }

        }

        // This call sits outside the card's Box, so the gap lies below the border and is not part
        // of the clickable area.
        Height(20)

}
