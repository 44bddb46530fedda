/*
 * Shows one removable chip for each keyword in the view model's current state. Removing a chip
 * sends a CategoryRemoved event for that keyword back to the view model.
 */
package presentation.notification_settings

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

@Composable
internal fun FlowRowScope.CategoryKeywordChips(
    viewModel: NotificationSettingsScreenViewModel
) {
        viewModel.state.value.categoryKeyword.forEach {
            // Each chip's remove lambda captures its own keyword.
            ChipItem(
                item = it,
                onRemove = {
                    viewModel.onEvent(
                        NotificationSettingsScreenEvents.CategoryRemoved(it)
                    )
                }
            )
        }
}
