/*
 * Shows one general notice from GeneralNoticeDetailsViewModel's state inside a scaffold whose top
 * bar carries the given title. A LaunchedEffect hands noticeId to the view model. The body then
 * shows one of three things: a loader while isLoading is true, an error dialog when
 * responseErrorGeneralNotice is set, or otherwise the details in a lazy column. In the details,
 * the attachment button downloads the completed attachment link through the platform context. The
 * HTML description is drawn by NoticeDescriptionContent, with shared spacer items between the
 * parts.
 */
package presentation.notice.general_notice_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.Height
import common.completeLink
import common.strings.Strings
import common.strings.getString
import common.ui.DeadlineItem
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.dialog.MyDialog
import common.ui.theme.C_F7F7F7
import common.ui.theme.Mulish
import common.ui.theme.c_007456

import shared.download
import shared.getContext

/**
 * One general notice: its organization, title, published date, attachment and HTML description.
 * The details are requested once for noticeId; noticeTitle is the title shown in the top bar.
 */
@Composable
fun GeneralNoticeDetails(
    generalNoticeDetailsViewModel: GeneralNoticeDetailsViewModel,
    onBackClicked: () -> Unit,
    noticeId: Int,
    noticeTitle: String
) {
    // The context is read during composition and captured by the attachment button's click lambda,
    // which passes it to download.
    val context = getContext()
    val state = generalNoticeDetailsViewModel.state.value

    // Keyed on noticeId, this runs when the screen enters composition and again only if noticeId
    // changes. Ordinary recompositions do not call setGeneralNoticeId again.
    LaunchedEffect(noticeId) {
        generalNoticeDetailsViewModel.setGeneralNoticeId(noticeId)
    }

    Scaffold(
        topBar = {
            MyTopBar(
                title = noticeTitle,
                onBackPressed = onBackClicked,
                elevation = 2.dp
            )
        },
        backgroundColor = C_F7F7F7
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // The branches are tried in order: loading wins over an error, and an error wins over
            // the details. So a set error hides the details until the error is cleared.
            when {
                state.isLoading -> MyLoading()

                state.responseErrorGeneralNotice != null -> {
                    MyDialog(message = state.responseErrorGeneralNotice)
                }

                else -> {
                    // details is null when either the DTO or its details field is null. Every
                    // field below then falls back: no organization, "-" as title, no published
                    // date, a disabled attachment button and an empty description.
                    val details = state.generalNoticeDetailsDto?.details
                    // An empty string means the notice has no attachment, as in the list.
                    val attachment = details?.attachment ?: ""
                    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp)) {
                        // Spacer items come before the header, between the header and the
                        // description, and after the description.
                        item(content = GeneralNoticeDetailsItems.spacer)
                        item {
                            Column {
                                // The organization name and its 12-unit gap are drawn only when
                                // organizationName is non-null.
                                details?.organizationName?.let {
                                    Text(
                                        text = it,
                                        style = Mulish.Bold.s16(),
                                    )
                                    Height(12)
                                }
                                Text(
                                    text = details?.noticeTitle ?: "-",
                                    style = Mulish.Regular.s14()
                                )
                                Height(16)
                                Row {
                                    // A null publishedAt drops the date, but the weighted spacer
                                    // after it still pushes the attachment button to the row's
                                    // right end.
                                    details?.publishedAt?.let {
                                        DeadlineItem(
                                            title = getString(Strings.published),
                                            value = it
                                        )
                                    }
                                    Spacer(Modifier.weight(1f))
                                    // Both enabled and the background colour depend on the
                                    // attachment. An empty attachment gives a disabled gray
                                    // button, and any other value gives an enabled c_007456
                                    // button. Setting disabledContentColor to white keeps the
                                    // label and icon white in both states.
                                    TextButton(
                                        onClick = { download(context, completeLink(attachment)) },
                                        modifier = Modifier
                                            .height(28.dp)
                                            .wrapContentWidth(),
                                        enabled = attachment.isNotEmpty(),
                                        colors = ButtonDefaults.textButtonColors(backgroundColor = if (attachment.isEmpty()) Color.Gray else c_007456, contentColor = Color.White, disabledContentColor = Color.White),
                                        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 2.dp),
                                    ) {
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                                        ) {
                                            Text(
                                                text = getString(Strings.attachment),
                                                style = Mulish.Regular.s16(),
                                            )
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
                        item(content = GeneralNoticeDetailsItems.spacer)
                        item {
                            // A null description is passed as an empty string, so
                            // NoticeDescriptionContent always receives a value.
                            with(NoticeDescriptionContent(details?.description ?: "")) {
                                Content()
                            }
                        }
                        item(content = GeneralNoticeDetailsItems.spacer)
                    }
                }
            }
        }
    }
}
