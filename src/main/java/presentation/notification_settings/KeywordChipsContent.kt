package presentation.notification_settings

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

internal class KeywordChipsContent(
    private val viewModel: NotificationSettingsScreenViewModel
) : @Composable FlowRowScope.() -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) = with(scope) {
        viewModel.state.value.keywords.forEach { keyword ->
            ChipItem(keyword) {
                // Chips pass true as the second KeywordChanged argument, while suggestions leave
                // it at its default.
                viewModel.onEvent(NotificationSettingsScreenEvents.KeywordChanged(keyword, true))
            }
        }
    }
}
