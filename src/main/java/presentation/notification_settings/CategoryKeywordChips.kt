package presentation.notification_settings

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

internal class CategoryKeywordChips(
    private val viewModel: NotificationSettingsScreenViewModel
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        viewModel.state.value.categoryKeyword.forEach {
            // Tapping a chip sends CategoryRemoved for that keyword to the view model.
            ChipItem(
                text = it,
                onClick = {
                    viewModel.onEvent(
                        NotificationSettingsScreenEvents.CategoryRemoved(it)
                    )
                }
            )
        }
    }
}
