/*
 * Renders one saved work-experience entry as a read-only card with a numbered heading, a delete
 * button and an edit button. It reads the delete-loading flag, the password and the industry list
 * from the view model's current state, and sends every change back through viewModel.onEvent. Both
 * buttons first send SelectedExperienceIdChanged so that the events after it act on this entry.
 * Delete then either raises a caller-owned confirmation dialog or dispatches the delete event at
 * once. Edit copies every field into the form state and opens the sheet in update mode.
 */
package presentation.profile.employment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import common.Height
import common.formatZeroDigit
import common.strings.Strings
import common.strings.getString
import common.ui.MyCheckBox
import common.ui.MyLoading
import common.ui.ProfileTextField
import common.ui.theme.C_929292

import domain.model.profile.employment.Experience

/**
 * index is the entry's zero-based position in the list. The three MutableState parameters belong
 * to the caller; this composable only writes them, and the caller decides what the dialog and the
 * sheet show.
 */
@Composable
fun ExperienceItem(
    experience: Experience,
    viewModel: EmploymentScreenViewModel,
    index: Int,
    showConfirmationDialog: MutableState<Boolean>,
    keyboardController: SoftwareKeyboardController?,
    isInsertMode: MutableState<Boolean>,
    isSheetOpen: MutableState<Boolean>
) {

    Column {
        Height(10)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 7.dp, top = 0.dp, end = 7.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The heading adds one to index before formatting, so the first entry, at index 0, is
            // numbered from 1.
            AddressHeadingText(
                getString(Strings.experience) + " - " + (index + 1).formatZeroDigit()
            )

            Spacer(Modifier.weight(1f))
            // The loading flag lives in the shared screen state, so every item rendered from this
            // view model shows the spinner in place of its delete button while a delete is in
            // progress.
            if (viewModel.state.value.isLoadingDelete) {
                MyLoading(modifier = Modifier.wrapContentSize().size(25.dp))
            } else {
                Box(
                    modifier = Modifier
                        .padding(5.dp)
                        .background(color = Color.Red, shape = CircleShape)
                ) {
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable {
                                // A null id is sent as 0. This event must come before the delete
                                // or confirm step, because that step relies on the selected id.
                                viewModel.onEvent(
                                    EmploymentScreenEvent.SelectedExperienceIdChanged(
                                        experience.id ?: 0
                                    )
                                )
                                // When a password is present in state, deletion waits on the
                                // dialog the caller shows through showConfirmationDialog. Without
                                // one, the delete event is dispatched right away for the id
                                // selected just above.
                                if (viewModel.state.value.password != null) {
                                    showConfirmationDialog.value = true
                                } else {
                                    viewModel.onEvent(EmploymentScreenEvent.DeleteExperiencePressed)
                                }
                                // A null keyboardController skips hiding the keyboard.
                                keyboardController?.hide()
                            }
                            .padding(5.dp)) {
                        Icon(
                            Icons.Default.Delete,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp).padding(3.dp),
                            tint = Color.White
                        )
                    }
                }
            }

            Box(modifier = Modifier
                .padding(5.dp)
                .border(1.dp, C_929292, CircleShape)
            ) {

                Box(modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        // Selecting the id first lets the sheet's save act on this entry rather
                        // than on one selected earlier.
                        viewModel.onEvent(
                            EmploymentScreenEvent.SelectedExperienceIdChanged(
                                experience.id ?: 0
                            )
                        )
                        // The form is filled field by field from the entry, so the sheet opens
                        // with its current values rather than those of the last edited entry.
                        viewModel.onEvent(EmploymentScreenEvent.NameChanged(experience.companyName))
                        viewModel.onEvent(EmploymentScreenEvent.IndustryTypeChanged(experience.industryTypeId))
                        viewModel.onEvent(EmploymentScreenEvent.CompanyLocationChanged(experience.jobLocation))
                        viewModel.onEvent(EmploymentScreenEvent.DesignationChanged(experience.expTitle))
                        viewModel.onEvent(EmploymentScreenEvent.DepartmentChanged(experience.department))
                        viewModel.onEvent(EmploymentScreenEvent.ResponsibilitiesChanged(experience.expDescription))
                        viewModel.onEvent(EmploymentScreenEvent.StartDateChanged(experience.startingDate))
                        // A null ending date reaches the form as an empty string, while the card
                        // below shows it as "-".
                        viewModel.onEvent(EmploymentScreenEvent.EndDateChanged(experience.endingDate.orEmpty()))
                        viewModel.onEvent(EmploymentScreenEvent.CurrentlyWorkingChanged(experience.isRunning))
                        // isInsertMode is cleared before the sheet opens, so the sheet treats the
                        // save as an update of the selected entry.
                        isInsertMode.value = false
                        isSheetOpen.value = true
                        keyboardController?.hide()
                    }
                    .padding(5.dp)) {
                    Icon(
                        Icons.Default.Edit,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).padding(3.dp),
                        tint = Color.Black
                    )
                }
            }


        }
        Height(10)
        Divider()
        Height(15)

        // Every field here is read-only with a no-op onValueChange. Editing happens only through
        // the sheet.
        ProfileTextField(
            label = getString(Strings.company_name),
            value = experience.companyName,
            onValueChange = {},
            isReadOnly = true,
        )

        Height(9)

        // The id is resolved to its title from the loaded industry list. For example,
        // industryTypeId 3 shows the title of the item with id 3; with no match or an empty list,
        // "-" is shown.
        val selectedItemTitle = viewModel.state.value.allIndustryType
            .firstOrNull { it.id == experience.industryTypeId }?.title ?: "-"

        ProfileTextField(
            label = getString(Strings.industry_type),
            value = selectedItemTitle,
            onValueChange = {},
            isReadOnly = true,
        )

        Height(9)

        ProfileTextField(
            label = getString(Strings.job_location),
            value = experience.jobLocation,
            onValueChange = {},
            isReadOnly = true,
        )

        Height(9)

        ProfileTextField(
            label = getString(Strings.designation),
            value = experience.expTitle,
            onValueChange = {},
            isReadOnly = true,
        )

        Height(9)

        ProfileTextField(
            label = getString(Strings.department),
            value = experience.department,
            onValueChange = {},
            isReadOnly = true,
        )

        Height(9)

        // Responsibilities are shown on a single line here, even if the text is long.
        ProfileTextField(
            label = getString(Strings.responsibilities),
            value = experience.expDescription,
            onValueChange = {},
            isMultiline = false,
            isReadOnly = true
        )

        Height(9)

        ProfileTextField(
            label = getString(Strings.start_date),
            value = experience.startingDate,
            onValueChange = {},
            isReadOnly = true,
        )

        Height(9)
        // The end date field and its 20dp gap appear only for entries that are not currently
        // running.
        if (!experience.isRunning) {
            ProfileTextField(
                label = getString(Strings.end_date),
                value = experience.endingDate ?: "-",
                onValueChange = {},
                isReadOnly = true,
            )
            Height(20)
        }

        // The checkbox mirrors isRunning, and its empty handler keeps taps from changing it.
        Box(modifier = Modifier.padding(horizontal = 15.dp)) {
            MyCheckBox(
                text = getString(Strings.currently_working),
                checked = experience.isRunning,
                onCheckedChange = {}
            )
        }

        Height(30)
    }
}
