/*
 * Shows urgent notices in a dialog whose state comes from UrgentNoticeViewModel, resolved through
 * Koin. Below a cropped header image, a height-capped box shows one of four things: a loading
 * indicator, an error, an empty message, or the notice list. The OK button is laid over the bottom
 * edge of that box. The dialog's outside dismissal and the OK button both end through the same
 * close lambda.
 */
package common.ui.urgent_notice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import common.Height
import common.completeLink
import common.download
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.MyLoading
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.c_007456
import common.ui.theme.white

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.urgent_img

import moe.tlaster.precompose.koin.koinViewModel

import org.jetbrains.compose.resources.painterResource

import presentation.notice.general_notice_details.NoticeDescriptionContent

import shared.getContext

/**
 * Dialog listing the urgent notices (GET notices/urgent-list). Closing it clears the app-wide
 * urgent-notice flag, then calls onDismiss.
 */
@Composable
fun UrgentNotice(onDismiss: () -> Unit = {}) {
    val viewModel = koinViewModel(vmClass = UrgentNoticeViewModel::class)
    val state = viewModel.state.value
    val context = getContext()
    // Shared by onDismissRequest and the OK button, so both exits reset the flag and notify the
    // caller the same way.
    val close = {
        AppStateManager.setUrgentNoticeShowDialogStatus(false)
        onDismiss()
    }

    Dialog(onDismissRequest = close) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(white)
        ) {
            Image(
                painter = painterResource(Res.drawable.urgent_img),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(120.dp),
                contentScale = ContentScale.Crop
            )
            // Caps the content at 420dp, so a long list scrolls within that limit instead of
            // growing the dialog.
            Box(modifier = Modifier.heightIn(max = 420.dp)) {
                // A missing DTO and a missing notices list both become an empty list, so they take
                // the same branch as having no notices.
                val notices = state.urgentNoticeDto?.notices.orEmpty()
                // Loading wins even if notices are present. A finished load with no notices shows
                // the error text when one is set, otherwise the empty message.
                if (state.isLoading || notices.isEmpty()) {
                    // Room for the OK button drawn over the bottom edge.
                    Column(modifier = Modifier.padding(bottom = 50.dp)) {
                        when {
                            state.isLoading -> MyLoading()
                            state.responseError != null -> Text(
                                text = state.responseError.asString(),
                                modifier = Modifier.padding(15.dp),
                                color = black,
                                style = Mulish.Regular.s14()
                            )
                            else -> EmptyMsg(
                                getString(Strings.no_notice),
                                getString(Strings.no_notice_available_at_this_moment)
                            )
                        }
                    }
                } else {
                    LazyColumn(modifier = Modifier.padding(horizontal = 15.dp)) {
                        // The shared top spacer adds 10dp above the first notice.
                        item(content = UrgentNoticeItems.topSpacer)
                        items(notices) { notice ->
                            Text(
                                text = notice.noticeTitle ?: "-",
                                color = black,
                                style = Mulish.Bold.s14()
                            )
                            Height(5)
                            // The description is rendered through NoticeDescriptionContent; a null
                            // description is passed as an empty string.
                            with(NoticeDescriptionContent(notice.description.orEmpty())) {
                                Content()
                            }
                            // The download link appears only when the attachment is neither null
                            // nor empty.
                            if (!notice.attachment.isNullOrEmpty()) {
                                Height(5)
                                Text(
                                    text = getString(Strings.download),
                                    modifier = Modifier.clickable {
                                        // completeLink is applied to the stored attachment before
                                        // the download, which uses the context taken at
                                        // composition.
                                        notice.attachment.completeLink().download(context)
                                    },
                                    color = c_007456,
                                    style = Mulish.Bold.s13()
                                )
                            }
                            // A 10dp gap closes each notice before the next one.
                            Height(10)
                        }
                        // Keeps the last notice clear of the OK button drawn over the list's end.
                        item(content = UrgentNoticeItems.bottomSpacer)
                    }
                }
                // Declared after the content inside the Box, so it is drawn on top and aligned to
                // the bottom end.
                TextButton(
                    onClick = close,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(10.dp)
                ) {
                    Text(text = getString(Strings.ok), color = c_007456, style = Mulish.Bold.s14())
                }
            }
        }
    }
}
