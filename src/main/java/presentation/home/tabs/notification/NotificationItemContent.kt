/*
 * Renders one row of the notifications lazy list and sends taps to the matching details screen.
 * The class holds the view model, three navigation callbacks and todayDate. invoke reads the row's
 * Notification from the view model state by index, asks for the next page when the last loaded row
 * is drawn, and builds a clickable column. That column shows a bell icon tinted by whether the
 * notification is from today, the content text, and an optional timestamp.
 */
package presentation.home.tabs.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import common.Height
import common.Width
import common.filterNavArgument
import common.getLocalDateTime
import common.ui.theme.C_007456
import common.ui.theme.C_E9E9E9
import common.ui.theme.Montserrat
import common.ui.theme.Mulish
import data.source.remote.dto.notification.Notification
import kotlinx.datetime.LocalDate

class NotificationItemContent(
    private val viewModel: NotificationsViewModel,
    private val navigateToGovtJobDetails: (jobId: Int, jobTitle: String, organizationId: Int) -> Unit,
    private val navigateToPrivateJobDetails: (privateJobId: Int, jobTitle: String, recruiterId: Int) -> Unit,
    private val navigateToGeneralNoticeDetails:(noticeId: Int, noticeTitle: String) -> Unit,
    private val todayDate: LocalDate,
) {


    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The size is read before the item, so paging depends on the current count. With 25 items,
        // index 24 calls getMoreNotification and index 23 does not. With 19 items nothing is
        // requested.
        val size: Int = viewModel.state.value.notificationList.size
        // Request the next page when the last item is reached and the list holds more than 19 entries
        if (size > 19 && index == size - 1) {
            viewModel.getMoreNotification()
        }
        val notification: Notification = viewModel.state.value.notificationList[index]
        val createdAt = notification.createdAt
        // The date part of createdAt's string, the text before "T", is compared with todayDate's
        // string form. A null createdAt becomes the text "null", so isToday is false.
        val isToday = (todayDate.toString() == createdAt.toString().split("T").first())
        // A null createdAt leaves this null, so the timestamp Text below is skipped.
        val localDateTime: String? = createdAt?.let { it.getLocalDateTime() }

        Column(
            modifier = Modifier.clickable {
                // The type is matched case-insensitively by uppercasing it. A null or unknown type
                // reaches the else branch, which only prints a message and does not navigate.
                when (notification.type?.uppercase()) {
                    "GOVERNMENT" -> {
                        // A GOVERNMENT notification needs govtJobId and organizationId to be
                        // non-null here. A null title becomes the text "null" before it passes
                        // through filterNavArgument.
                        navigateToGovtJobDetails(
                            notification.govtJobId!!,
                            notification.title.toString().filterNavArgument("Job Details"),
                            notification.organizationId!!
                        )
                    }

                    "PRIVATE" -> {
                        // A PRIVATE notification needs privateJobId and recruiterId to be
                        // non-null.
                        navigateToPrivateJobDetails(
                            notification.privateJobId!!,
                            notification.title.toString().filterNavArgument("Job Details"),
                            notification.recruiterId!!
                        )
                    }

                    "NOTICE" -> {
                        // A NOTICE notification needs noticeId to be non-null.
                        navigateToGeneralNoticeDetails(
                            notification.noticeId!!,
                            notification.title.toString().filterNavArgument("Notice")
                        )
                    }

                    else -> println("invalid type to redirect")
                }

            }
        ) {
            Height(15)
            Row(
                modifier = Modifier.padding(
                    horizontal = 15.dp,
                    vertical = 0.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The circle background uses the icon's colour at 20% alpha: green for today's
                // notifications and gray for older ones.
                Box(
                    modifier = Modifier
                        .background(
                            (if (isToday) C_007456 else Color.Gray).copy(
                                alpha = 0.2f
                            ), CircleShape
                        )
                        .padding(8.dp), contentAlignment = Alignment.TopStart
                ) {
                    // The icon tint is full green for today and half-alpha green otherwise, so
                    // older rows look faded.
                    Icon(
                        imageVector = Icons.Default.Notifications, contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = if (isToday) C_007456 else C_007456.copy(alpha = 0.5f)
                    )

                }
                Width(20)
                Column {
                    // A null content is shown as empty text, so the row still keeps its layout.
                    Text(text = notification.content ?: "", style = Montserrat.Regular.s14())
                    Height(5)
                    localDateTime?.let {
                        Text(
                            text = it,
                            style = Mulish.Medium.s12().copy(color = Color.Gray)
                        )
                    }
                }

            }
            Height(15)
            // The divider follows the bottom spacing and separates this row from the next one.
            Divider(color = C_E9E9E9)
        }


    }
}
