/*
 * Renders the notification settings body from the view model's state. A response error shows a
 * dialog on top of the screen. The settings item appears in a padded lazy list only when neither
 * info nor utilities are loading; otherwise a centred loading indicator shows. The caller-owned
 * dropdown, sheet and toast states pass through unchanged to the item content.
 */
package presentation.notification_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.ui.MyLoading
import common.ui.dialog.MyDialog

internal class NotificationSettingsContent(
    private val viewModel: NotificationSettingsScreenViewModel,
    private val radioOptions: List<String>,
    private val selectedDropdown: MutableState<SelectedDropdown>,
    private val isSheetOpen: MutableState<Boolean>,
    private val isToastShow: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        if (viewModel.state.value.responseError != null) {
            // The error is read again through state.value because a getter result can't be
            // smart-cast, so checkNotNull supplies the non-null value.
            val uiText = checkNotNull(viewModel.state.value.responseError)
            // The dialog is drawn in addition to the content below, not instead of it.
            MyDialog(uiText)
        }

        // Both flags must be false: info finished but utilities still loading shows the spinner.
        if (!viewModel.state.value.isLoadingGetInfo && !viewModel.state.value.isLoadingGetUtilities) {
            LazyColumn(
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 20.dp,
                    end = 10.dp,
                    bottom = 0.dp
                )
            ) {
                // One item holds the whole settings block, so it scrolls as a single unit.
                item {
                    NotificationSettingsItemContent(
                        radioOptions,
                        viewModel,
                        selectedDropdown,
                        isSheetOpen,
                        isToastShow
                    )
                }
            }
        } else {
            // Fills the available space so the spinner sits in the middle.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MyLoading()
            }
        }

    }
}
