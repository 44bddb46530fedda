/*
 * Renders the add-or-edit training form inside a lazy list item. The form has two required text
 * fields, a start and an end date picker, a multiline description and a submit button. Each field
 * shows its value from the view model's addOrUpdateTrainingRequest and its error text from
 * addOrUpdateTrainingResponse. Each edit goes back to the view model as an
 * EducationAndTrainingEvent, so the view model holds all form state. Submitting, by button or by
 * the keyboard's Go action, calls onSubmitPressed and then sends TrainingUpdatePressed in edit
 * mode, otherwise TrainingAddPressed.
 */
package presentation.profile.education_training

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.MyDatePicker
import common.ui.ProfileTextField

/**
 * isSelectTrainingForEdit is a plain Boolean fixed at construction, so one instance always sends
 * the same kind of submit event and shows the same button label.
 */
internal class AddOrUpdateTrainingItemContent(
    private val viewModel: EducationAndTrainingViewModel,
    private val onSubmitPressed: () -> Unit,
    private val isSelectTrainingForEdit: Boolean
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The value comes from the request object and the message from the response object, so
        // typed input and validation text are kept in separate parts of the state.
        ProfileTextField(
            label = Strings.training_name.getString(),
            value = viewModel.state.value.addOrUpdateTrainingRequest.courseTitle,
            message = viewModel.state.value.addOrUpdateTrainingResponse.courseTitleErrorMsg,
            onValueChange = {
                viewModel.onEvent(
                    EducationAndTrainingEvent.TrainingCourseTitleChange(
                        it
                    )
                )
            },
            isRequired = true
        )
        Height(9)
        ProfileTextField(
            label = Strings.institute_name.getString(),
            value = viewModel.state.value.addOrUpdateTrainingRequest.instituteName,
            message = viewModel.state.value.addOrUpdateTrainingResponse.instituteNameErrorMsg,
            onValueChange = {
                viewModel.onEvent(
                    EducationAndTrainingEvent.TrainingInstituteNameChange(
                        it
                    )
                )
            },
            isRequired = true
        )
        Height(9)
        // This form does not compare the start and end dates; each picker only forwards its own
        // picked value as a separate event.
        MyDatePicker(
            label = Strings.start_date.getString(),
            value = viewModel.state.value.addOrUpdateTrainingRequest.startingDate,
            message = viewModel.state.value.addOrUpdateTrainingResponse.startingDateErrorMsg,
            onValueChange = { viewModel.onEvent(EducationAndTrainingEvent.TrainingStartingDateChange(it)) },
            isRequired = true
        )
        Height(9)
        MyDatePicker(
            label = Strings.end_date.getString(),
            value = viewModel.state.value.addOrUpdateTrainingRequest.endingDate,
            message = viewModel.state.value.addOrUpdateTrainingResponse.endingDateErrorMsg,
            onValueChange = { viewModel.onEvent(EducationAndTrainingEvent.TrainingEndingDateChange(it)) },
            isRequired = true
        )
        Height(9)
        ProfileTextField(
            label = Strings.course_description.getString(),
            value = viewModel.state.value.addOrUpdateTrainingRequest.courseDescription,
            message = viewModel.state.value.addOrUpdateTrainingResponse.courseDescriptionErrorMsg,
            onValueChange = {
                viewModel.onEvent(
                    EducationAndTrainingEvent.TrainingDescriptionChange(
                        it
                    )
                )
            },
            isMultiline = true,
            isRequired = true,
            imeAction = ImeAction.Go,
            onDone = {
                if (!viewModel.state.value.isAddOrUpdateTrainingLoading) {
                    // onSubmitPressed is always called before the add or update event is sent, on
                    // both submit paths.
                    onSubmitPressed()
                    if (isSelectTrainingForEdit)
                        viewModel.onEvent(EducationAndTrainingEvent.TrainingUpdatePressed)
                    else viewModel.onEvent(EducationAndTrainingEvent.TrainingAddPressed)
                }
            }
        )
        Height(12)
        Box(modifier = Modifier.padding(horizontal = 15.dp), contentAlignment = Alignment.TopStart) {
            // The button is disabled while isAddOrUpdateTrainingLoading is set, so a second tap
            // cannot send another add or update event while one is running.
            MyButtons(
                text = if (isSelectTrainingForEdit) Strings.save_changes.getString() else Strings.save.getString(),
                loading = viewModel.state.value.isAddOrUpdateTrainingLoading,
                enable = !viewModel.state.value.isAddOrUpdateTrainingLoading,
                onClick = {
                    onSubmitPressed()
                    if (isSelectTrainingForEdit)
                        viewModel.onEvent(EducationAndTrainingEvent.TrainingUpdatePressed)
                    else viewModel.onEvent(EducationAndTrainingEvent.TrainingAddPressed)
                }
            )
        }
        Height(10)
    }
}
