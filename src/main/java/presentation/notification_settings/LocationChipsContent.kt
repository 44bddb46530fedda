/*
 * Renders a chip for each location in the view model's state, and a click sends LocationChanged
 * with that location and true as its second argument.
 */
package presentation.notification_settings

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

@Composable
internal fun FlowRowScope.LocationChipsContent(
    viewModel: NotificationSettingsScreenViewModel
) {
        viewModel.state.value.locations.forEach { location ->
            ChipItem(location) {
                viewModel.onEvent(NotificationSettingsScreenEvents.LocationChanged(location, true))
            }
        }
}
