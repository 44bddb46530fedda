/*
 * Renders a form for one work-experience entry as content for a lazy list item. Every field reads
 * its value and its validation message from the view model's current state, and each edit goes
 * back through viewModel.onEvent as an EmploymentScreenEvent. The class is itself a composable
 * function of LazyItemScope, so it can be passed wherever item content is expected. The buttons do
 * not touch the view model; they only call the callbacks the caller supplied. isInsertMode chooses
 * the layout: a single add button for a new entry, or cancel and update buttons when editing.
 */
package presentation.profile.employment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.MyCheckBox
import common.ui.MyDatePicker
import common.ui.ProfileDropdown
import common.ui.ProfileTextField

import models.enums.MyButtonDecoration

class AddOrEditExperienceItem(
    private val viewModel: EmploymentScreenViewModel,
    private val isInsertMode: Boolean,
    private val cancelEditPressed: () -> Unit,
    private val onSubmitPressed: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The item scope parameter is never used, and the fields are emitted straight into the
     * caller's layout. Each field reads viewModel.state.value afresh rather than holding a local
     * copy.
     */
    @Composable
    override fun invoke(item: LazyItemScope) {

        Height(10)
        //  Company Name
        ProfileTextField(
            label = getString(Strings.company_name),
            value = viewModel.state.value.companyName,
            message = viewModel.state.value.addOrUpdateExperienceResponse?.companyNameErrorMsg,
            onValueChange = {
                viewModel.onEvent(
                    EmploymentScreenEvent.NameChanged(
                        it
                    )
                )
            },
        )

        Height(9)

        val allIndustryType = viewModel.state.value.allIndustryType

        // Each industry type becomes a map with "id" and "displayName" keys. A null id falls back
        // to 0 and a null title to an empty string, so an entry with a null id and the title "IT"
        // becomes {"id": 0, "displayName": "IT"}.
        ProfileDropdown(
            items = allIndustryType.map { mapOf("id" to (it.id ?: 0), "displayName" to (it.title ?: "")) },
            selectedId = viewModel.state.value.industryTypeId,
            label = getString(Strings.industry_type),
            placeholder = getString(Strings.select_industry_type),
            onItemSelect = {
                viewModel.onEvent(
                    EmploymentScreenEvent.IndustryTypeChanged(
                        it
                    )
                )
            },
            message = viewModel.state.value.addOrUpdateExperienceResponse?.industryTypeIdErrorMsg
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.job_location),
            value = viewModel.state.value.jobLocation,
            message = viewModel.state.value.addOrUpdateExperienceResponse?.jobLocationErrorMsg,
            onValueChange = {
                viewModel.onEvent(
                    EmploymentScreenEvent.CompanyLocationChanged(
                        it
                    )
                )
            },
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.designation),
            value = viewModel.state.value.expTitle,
            message = viewModel.state.value.addOrUpdateExperienceResponse?.expTitleErrorMsg,
            onValueChange = {
                viewModel.onEvent(
                    EmploymentScreenEvent.DesignationChanged(
                        it
                    )
                )
            },
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.department),
            value = viewModel.state.value.department,
            message = viewModel.state.value.addOrUpdateExperienceResponse?.departmentErrorMsg,
            onValueChange = {
                viewModel.onEvent(
                    EmploymentScreenEvent.DepartmentChanged(
                        it
                    )
                )
            },
        )
        Height(9)
        ProfileTextField(
            label = getString(Strings.responsibilities),
            value = viewModel.state.value.expDescription,
            message = viewModel.state.value.addOrUpdateExperienceResponse?.expDescriptionErrorMsg,
            onValueChange = {
                viewModel.onEvent(
                    EmploymentScreenEvent.ResponsibilitiesChanged(
                        it
                    )
                )
            },
            isMultiline = true
        )
        Height(9)
        // The start date is always marked as required.
        MyDatePicker(
            label = getString(Strings.start_date),
            value = viewModel.state.value.startingDate,
            message = viewModel.state.value.addOrUpdateExperienceResponse?.startingDateErrorMsg,
            onValueChange = {
                viewModel.onEvent(
                    EmploymentScreenEvent.StartDateChanged(
                        it
                    )
                )
            },
            isRequired = true,
        )
        Height(9)
        // The end date is required only while isRunning is false. Ticking the checkbox below sets
        // isRunning, which drops that requirement on the next render.
        MyDatePicker(
            label = getString(Strings.end_date),
            value = viewModel.state.value.endingDate,
            message = viewModel.state.value.addOrUpdateExperienceResponse?.endingDateErrorMsg,
            onValueChange = {
                viewModel.onEvent(
                    EmploymentScreenEvent.EndDateChanged(
                        it
                    )
                )
            },
            isRequired = !viewModel.state.value.isRunning,
        )


        Height(12)
        Box(
            modifier = Modifier.padding(horizontal = 15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Checking the box sends CurrentlyWorkingChanged, and the view model's resulting
            // isRunning value controls the end date's isRequired flag above.
            MyCheckBox(
                text = getString(Strings.currently_working),
                checked = viewModel.state.value.isRunning,
                onCheckedChange = { viewModel.onEvent(EmploymentScreenEvent.CurrentlyWorkingChanged(it)) }
            )
        }

        Height(25)
        Box(
            modifier = Modifier.padding(horizontal = 15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // The cancel button appears only in edit mode. Both boxes use weight 1f, so the
                // two buttons split the row evenly with a 7 dp gap, while in insert mode the
                // submit button fills the whole row.
                if (!isInsertMode) {
                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        MyButtons(
                            text = getString(Strings.cancel_editing).uppercase(),
                            onClick = cancelEditPressed,
                            decoration = MyButtonDecoration.OUTLINE
                        )
                    }
                    Width(7)
                }
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // The add label is used as it is, but the update label is uppercased, matching
                    // the uppercased cancel label.
                    val btnText = if (isInsertMode)
                        getString(Strings.add_new_experience)
                    else
                        getString(Strings.update).uppercase()
                    MyButtons(
                        text = btnText,
                        onClick = onSubmitPressed,
                        enable = !viewModel.state.value.isLoadingAddNew && !viewModel.state.value.isLoadingUpdate,
                        loading = viewModel.state.value.isLoadingAddNew || viewModel.state.value.isLoadingUpdate,
                    )
                }
            }

        }
        // A trailing spacer of 100 leaves room below the buttons at the end of the item.
        Height(100)
    }
}
