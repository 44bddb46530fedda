/*
 * Shows a headline and five fixed location suggestions as clickable text; a suggestion already in
 * the state's locations, matched ignoring case, is drawn in half-alpha blue.
 */
package presentation.notification_settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import common.ui.theme.Mulish

@Composable
internal fun FlowRowScope.LocationSuggestionsContent(
    viewModel: NotificationSettingsScreenViewModel
) {
        MostUseHeadline("Most used locations: ")
        listOf("Dhaka", "Gazipur", "Narayanganj", "Rajshahi", "Chittagong").forEach {
            // The match ignores case, so a stored "dhaka" marks "Dhaka" as selected.
            val isSelected = viewModel.state.value.locations.any { location -> location.equals(it, ignoreCase = true) }
            // Only the last entry, "Chittagong", gets no trailing comma, so reordering or renaming
            // the list means changing this check too.
            Text(if (it == "Chittagong") it else "$it, ", modifier = Modifier.clickable {
                // Clicks on a selected suggestion do nothing, so a location already in the list is
                // not sent again.
                if (isSelected.not()) viewModel.onEvent(NotificationSettingsScreenEvents.LocationChanged(it))
            }, color = if (isSelected) Color.Blue.copy(alpha = 0.5f) else Color.Blue, style = Mulish.Regular.s10(), overflow = TextOverflow.Ellipsis, maxLines = 2)
        }
}
