/*
 * Renders a chip for each keyword in the view model's state, and a click sends KeywordChanged with
 * that keyword and true as its second argument.
 */
package presentation.notification_settings

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

@Composable
internal fun FlowRowScope.KeywordChipsContent(
    viewModel: NotificationSettingsScreenViewModel
) {
        viewModel.state.value.keywords.forEach { keyword ->
            ChipItem(keyword) {
                viewModel.onEvent(NotificationSettingsScreenEvents.KeywordChanged(keyword, true))
            }
        }
}
