/*
 * Builds the notification settings form from NotificationSettingsScreenViewModel's state and sends
 * every choice back as a NotificationSettingsScreenEvents value. Categories and grades are not
 * picked inline. Their fields write which list is wanted into selectedDropdown and set
 * isSheetOpen, two MutableState values passed in by the caller. Keywords and locations are typed
 * into ChipAddTextField and added through events, and their chips and suggestions appear in flow
 * rows below. Each section's error message is taken from state and shown under its field.
 */
package presentation.notification_settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.theme.C_007456
import common.ui.theme.C_777777
import common.ui.theme.C_FAFAFA
import common.ui.theme.Mulish
import common.ui.theme.Poppins
import common.utils.UiText

import models.Message

/**
 * The settings body: the all/custom choice, and for custom notifications the category, keyword,
 * location and grade chips; the save button raises the toast flag before saving.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun NotificationSettingsItemContent(
    radioOptions: List<String>,
    viewModel: NotificationSettingsScreenViewModel,
    selectedDropdown: MutableState<SelectedDropdown>,
    isSheetOpen: MutableState<Boolean>,
    isToastShow: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first option is "All Notifications", the second "Custom Notifications".
        radioOptions.forEachIndexed { index, option ->
            val isAll = index == 0
            // The row's click and the RadioButton's onClick send the same event, so tapping the
            // label selects the option just as tapping the button does.
            Row(
                modifier = Modifier.fillMaxWidth().clickable {
                    viewModel.onEvent(NotificationSettingsScreenEvents.NotificationTypeChange(isAll))
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An option is selected when its isAll matches the state. For example, with
                // isAllNotificationSelect false, index 0 compares true == false and is unselected,
                // while index 1 compares false == false and is selected. Every option after the
                // first has isAll false.
                RadioButton(
                    selected = viewModel.state.value.isAllNotificationSelect == isAll,
                    onClick = { viewModel.onEvent(NotificationSettingsScreenEvents.NotificationTypeChange(isAll)) },
                    colors = RadioButtonDefaults.colors(selectedColor = C_007456)
                )
                Text(text = option, style = Mulish.Medium.s14())
            }
        }

        // The category, keyword, location and grade sections are composed only in custom mode.
        // With All selected they are not drawn at all.
        if (!viewModel.state.value.isAllNotificationSelect) {
            Height(15)
            // Tapping the field records Category as the requested list and opens the sheet. The
            // sheet itself is drawn by the code that owns these MutableState values.
            SheetField(getString(Strings.categories), viewModel.state.value.categoryErrorMsg) {
                selectedDropdown.value = SelectedDropdown.Category
                isSheetOpen.value = true
            }
            FlowRow(modifier = Modifier.padding(horizontal = 10.dp)) {
                CategoryKeywordChips(viewModel)
            }

            Height(15)
            // Only the keyword field passes isRequired = true. The location field below leaves it
            // at its default.
            ChipAddTextField(
                title = "Keywords",
                message = viewModel.state.value.keywordErrorMsg,
                isRequired = true,
                hintText = "Keywords",
                onAdd = { viewModel.onEvent(NotificationSettingsScreenEvents.KeywordChanged(it)) }
            )
            FlowRow(modifier = Modifier.padding(horizontal = 10.dp)) {
                KeywordChipsContent(viewModel)
            }
            // Suggestions sit in their own flow row, so they always start on a new line below the
            // chosen keyword chips.
            FlowRow(modifier = Modifier.padding(horizontal = 10.dp)) {
                KeywordSuggestionsContent(viewModel)
            }

            Height(15)
            ChipAddTextField(
                title = getString(Strings.job_location),
                message = viewModel.state.value.locationErrorMsg,
                hintText = getString(Strings.job_location),
                onAdd = { viewModel.onEvent(NotificationSettingsScreenEvents.LocationChanged(it)) }
            )
            FlowRow(modifier = Modifier.padding(horizontal = 10.dp)) {
                LocationChipsContent(viewModel)
            }
            // Location suggestions likewise start below the chosen location chips.
            FlowRow(modifier = Modifier.padding(horizontal = 10.dp)) {
                LocationSuggestionsContent(viewModel)
            }

            Height(15)
            // Same flow as the category field, but the sheet is asked for the Grade list.
            SheetField("Grade", viewModel.state.value.gradeErrorMsg) {
                selectedDropdown.value = SelectedDropdown.Grade
                isSheetOpen.value = true
            }
            FlowRow(modifier = Modifier.padding(horizontal = 10.dp)) {
                GradeChipsContent(viewModel)
            }
        }

        Height(30)
        Box(modifier = Modifier.padding(horizontal = 10.dp)) {
            // The toast flag is raised on every press, before the save event is sent and whatever
            // the result. While isLoadingUpdateSettings is true, the button is disabled and shows
            // loading.
            MyButtons(
                text = getString(Strings.save_changes),
                enable = !viewModel.state.value.isLoadingUpdateSettings,
                loading = viewModel.state.value.isLoadingUpdateSettings,
                onClick = {
                    isToastShow.value = true
                    viewModel.onEvent(NotificationSettingsScreenEvents.SaveChangesPressed)
                }
            )
        }
        Height(30)
    }
}

/**
 * A titled field that opens the bottom sheet for its list; the message shows in red beneath it.
 */
@Composable
private fun SheetField(title: String, message: Message?, onClick: () -> Unit) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 10.dp),
        color = C_777777,
        style = Mulish.Regular.s12()
    )
    Height(5)
    // The modifier order matters. The outer 10dp padding comes before background and clickable, so
    // the rounded box and its touch area are inset by 10dp on each side. The inner 14dp padding
    // comes last, so it only moves the arrow away from the box's right edge.
    Box(
        modifier = Modifier
            .height(46.dp)
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .background(C_FAFAFA, RoundedCornerShape(13.dp))
            .clickable { onClick() }
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Icon(Icons.Default.ArrowDropDown, contentDescription = null, tint = Color.Gray)
    }
    // With a null message only the trailing 5-unit gap follows the box, so the field takes less
    // height than one showing an error.
    if (message != null) {
        Text(
            text = UiText.DynamicString(message).asString(),
            modifier = Modifier.padding(horizontal = 15.dp),
            color = Color.Red,
            style = Poppins.Medium.s10()
        )
    }
    Height(5)
}
