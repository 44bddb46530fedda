/*
 * Renders the notifications tab as a pull-to-refresh screen with a top bar and a body that shows a
 * shimmer placeholder, an empty message, or a lazy list of notification rows followed by a paging
 * footer and a bottom spacer. Every branch reads the view model's state value during composition,
 * so the loading, error, list and load-more flags all come from the view model, and refresh goes
 * through its pageRefresh.
 */
package presentation.home.tabs.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.PullToRefreshContent
import common.ui.dialog.MyDialog
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import models.enums.ShimmerEffectType

@Composable
fun NotificationsTab(
    onBackPressed: () -> Unit,
    viewModel: NotificationsViewModel,
    navigateToGovtJobDetails: (Int, String, Int) -> Unit,
    navigateToPrivateJobDetails: (Int, String, Int) -> Unit,
    navigateToGeneralNoticeDetails: (Int, String) -> Unit
) {

    // Computed once per composition in the system default time zone and passed to every row, so
    // all rows share the same reference date.
    val todayDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

    // The same isLoading flag drives both the refresh indicator and the shimmer below, so a
    // refresh replaces the list with the placeholder until loading ends.
    PullToRefreshContent(viewModel.state.value.isLoading, onRefresh = {
        viewModel.pageRefresh()
    }) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyTopBar(
                getString(Strings.notification),
                onBackPressed,
                elevation = 2.dp
            )

            if (viewModel.state.value.isLoading) {
                LoaderShimmerEffect(ShimmerEffectType.Notification)
            } else {
                // The error dialog is shown on top of whatever content follows
                if (viewModel.state.value.responseError != null) {
                    // The non-null assertion relies on the check just above, and the dialog is
                    // added alongside the list or the empty message rather than replacing them.
                    MyDialog(message = viewModel.state.value.responseError!!)
                }
                if (viewModel.state.value.notificationList.isEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        EmptyMsg("No Notification!", "No new notification at this moment", 1)
                    }
                } else {
                    LazyColumn(
                        Modifier.fillMaxSize()
                    ) {
                        // NotificationItemContent returns a row function that is invoked with the
                        // item scope as receiver and the row index, giving one row per list entry.
                        items(viewModel.state.value.notificationList.size) { index ->
                            NotificationItemContent(
                                viewModel,
                                navigateToGovtJobDetails,
                                navigateToPrivateJobDetails,
                                navigateToGeneralNoticeDetails,
                                todayDate
                            ).invoke(this, index)
                        }

                        item {
                            NotificationFooter(viewModel)
                        }

                        // Trailing 70 dp blank space after the footer, always present when the
                        // list is non-empty.
                        item { Spacer(Modifier.height(70.dp)) }
                    }
                }
            }

        }
    }
}

/**
 * Shows the loading indicator below the last row while the next page is being fetched.
 */
@Composable
fun NotificationFooter(viewModel: NotificationsViewModel) {
    // When no further page is loading, nothing is emitted and the footer takes no space.
    if (viewModel.state.value.isLoadMore) {
        MyLoading()
    }
}
