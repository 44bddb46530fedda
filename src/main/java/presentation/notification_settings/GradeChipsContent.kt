/*
 * Renders a chip for each grade in the view model's state, and a click on a chip sends
 * GradeChanged carrying that grade.
 */
package presentation.notification_settings

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

@Composable
internal fun FlowRowScope.GradeChipsContent(
    viewModel: NotificationSettingsScreenViewModel
) {
        viewModel.state.value.grades.forEach { item ->
            ChipItem(item) {
                viewModel.onEvent(NotificationSettingsScreenEvents.GradeChanged(item))
            }
        }
}
