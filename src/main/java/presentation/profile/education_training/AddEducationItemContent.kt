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
import common.ui.ProfileDropdown
import common.ui.ProfileTextField

import models.enums.EducationLevel

/**
 * This holds the content of the add-education list item as a composable lambda on LazyItemScope.
 * selectedLevel decides which field group is drawn: PSC/JSC, SSC/HSC plus extra dropdowns, or
 * GRA/MAS. An unknown level shows only the read-only level field and the save button. Each
 * result-type and duration map pairs a dropdown id with its label.
 */
class AddEducationItemContent(
    private val selectedLevel: String,  // "PSC", "JSC", "SSC", "HSC", "GRA", "MAS"
    private val viewModel: EducationAndTrainingViewModel,
    private val sscOrHscResultType: Map<Int, String>,
    private val graOrMasResultType: Map<Int, String>,
    private val graDuration: Map<Int, String>,
    private val masDuration: Map<Int, String>,
    private val onSubmitPressed: () -> Unit
) : @Composable LazyItemScope.() -> Unit {

    /**
     * Every field reads viewModel.state.value directly and reports edits through
     * viewModel.onEvent, so the view model owns all form values and error messages.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) {

        // Level Field (Read-only display)
        val levelDisplayName =
            EducationLevel.entries.find { it.name == selectedLevel }?.displayName ?: ""

        ProfileTextField(
            heading = getString(Strings.level),
            value = levelDisplayName,
            onValueChange = {},
            isReadOnly = true
        )

        // PSC/JSC/SSC/HSC Fields
        if (selectedLevel in listOf("PSC", "JSC", "SSC", "HSC")) {
            // The PSC/JSC and SSC/HSC levels share these four text fields. This flag picks whether
            // each field reads and writes pscOrJscRequest/Response or sscOrHscRequest/Response.
            val isPscOrJsc = selectedLevel in listOf("PSC", "JSC")
            Height(9)

            // Registration
            ProfileTextField(
                heading = getString(Strings.registration),
                value = if (isPscOrJsc) viewModel.state.value.pscOrJscRequest.registration else viewModel.state.value.sscOrHscRequest.registration,
                errorMsg = if (isPscOrJsc) viewModel.state.value.pscOrJscResponse.registrationErrorMsg else  viewModel.state.value.sscOrHscResponse.registrationErrorMsg,
                onValueChange = { value ->
                    if (isPscOrJsc) {
                        viewModel.onEvent(EducationAndTrainingEvent.PscOrJscRegistrationChange(value))
                    } else {
                        viewModel.onEvent(EducationAndTrainingEvent.SscOrHscRegistrationChange(value))
                    }
                },
                isRequired = true,
            )

            Height(9)

            ProfileTextField(
                heading = getString(Strings.roll),
                value = if (isPscOrJsc) viewModel.state.value.pscOrJscRequest.roll else viewModel.state.value.sscOrHscRequest.roll,
                errorMsg = if (isPscOrJsc) viewModel.state.value.pscOrJscResponse.rollErrorMsg else  viewModel.state.value.sscOrHscResponse.rollErrorMsg,
                onValueChange = { value ->
                    if (isPscOrJsc) {
                        viewModel.onEvent(EducationAndTrainingEvent.PscOrJscRollChange(value))
                    } else {
                        viewModel.onEvent(EducationAndTrainingEvent.SscOrHscRollChange(value))
                    }
                },
                isRequired = true,
            )

            Height(9)

            ProfileTextField(
                heading = "${getString(if (isPscOrJsc || selectedLevel == "SSC") Strings.school else Strings.college)} ${getString(Strings.name)}",
                value = if (isPscOrJsc) viewModel.state.value.pscOrJscRequest.schoolName else viewModel.state.value.sscOrHscRequest.schoolName,
                errorMsg = if (isPscOrJsc) viewModel.state.value.pscOrJscResponse.schoolNameErrorMsg else  viewModel.state.value.sscOrHscResponse.schoolNameErrorMsg,
                onValueChange = { value ->
                    if (isPscOrJsc) {
                        viewModel.onEvent(EducationAndTrainingEvent.PscOrJscSchoolNameChange(value))
                    } else {
                        viewModel.onEvent(EducationAndTrainingEvent.SscOrHscSchoolNameChange(value))
                    }
                },
                isRequired = true,
            )

            Height(9)

            // For PSC/JSC, passing year is the last field, so the Go key submits the form. For
            // SSC/HSC more fields follow, so the key moves to the next field and triggers no
            // action.
            ProfileTextField(
                heading = getString(Strings.passing_year),
                value = if (isPscOrJsc) viewModel.state.value.pscOrJscRequest.passingYear else viewModel.state.value.sscOrHscRequest.passingYear,
                errorMsg = if (isPscOrJsc) viewModel.state.value.pscOrJscResponse.passingYearErrorMsg else  viewModel.state.value.sscOrHscResponse.passingYearErrorMsg,
                onValueChange = { value ->
                    if (isPscOrJsc) {
                        viewModel.onEvent(EducationAndTrainingEvent.PscOrJscPassingYearChange(value))
                    } else {
                        viewModel.onEvent(EducationAndTrainingEvent.SscOrHscPassingYearChange(value))
                    }
                },
                isRequired = true,
                imeAction = if (isPscOrJsc) ImeAction.Go else ImeAction.Next,
                onImeAction = if (isPscOrJsc) {
                    { onSubmitUpdate(onSubmitPressed, viewModel, isPscOrJsc) }
                } else null
            )
        }

        // SSC/HSC Fields
        if (selectedLevel in listOf("SSC", "HSC")) {
            val isSsc = selectedLevel == "SSC"
            Height(9)

            // Board Dropdown
            val boards = if (isSsc) {
                // While educationUtils or its board list is null, the dropdown gets no options. A
                // board with a null value or name shows as id 0 or a blank label.
                viewModel.state.value.educationUtils?.sscBoards?.map { board ->
                    mapOf("id" to (board.boardValue ?: 0), "displayName" to (board.boardName ?: ""))
                } ?: emptyList()
            } else {
                viewModel.state.value.educationUtils?.hscBoards?.map { board ->
                    mapOf("id" to (board.boardValue ?: 0), "displayName" to (board.boardName ?: ""))
                } ?: emptyList()
            }

            ProfileDropdown(
                options = boards,
                selectedId = viewModel.state.value.sscOrHscRequest.boardId,
                heading = getString(Strings.board),
                placeholder = getString(Strings.select_board),
                onOptionChange = { id -> viewModel.onEvent(EducationAndTrainingEvent.SscOrHscBoardIdChange(id)) },
                errorMsg = viewModel.state.value.sscOrHscResponse.boardIdErrorMsg,
                isRequired = true,
            )

            Height(9)

            // Exam Dropdown
            val exams = if (isSsc) {
                viewModel.state.value.educationUtils?.sscExams?.map { exam ->
                    mapOf("id" to (exam.examValue ?: 0), "displayName" to (exam.examName ?: ""))
                } ?: emptyList()
            } else {
                viewModel.state.value.educationUtils?.hscExams?.map { exam ->
                    mapOf("id" to (exam.examValue ?: 0), "displayName" to (exam.examName ?: ""))
                } ?: emptyList()
            }

            ProfileDropdown(
                options = exams,
                selectedId = viewModel.state.value.sscOrHscRequest.examId,
                heading = getString(Strings.exam),
                placeholder = getString(Strings.select_exam),
                onOptionChange = { id -> viewModel.onEvent(EducationAndTrainingEvent.SscOrHscExamIdChange(id)) },
                errorMsg = viewModel.state.value.sscOrHscResponse.examIdErrorMsg,
                isRequired = true,
            )

            Height(9)

            // Group Dropdown
            val groups = viewModel.state.value.educationUtils?.run {
                // Group options follow the exam currently chosen in sscOrHscRequest. Changing the
                // exam changes the list, and the list is empty until an exam id matches. A missing
                // eduSubCode becomes id 0.
                hscSubjects?.filter {
                    it.examId == viewModel.state.value.sscOrHscRequest.examId
                }?.toList()?.map { group ->
                    mapOf("id" to (group.eduSubCode ?: 0), "displayName" to (group.eduSubName ?: ""))
                } ?: emptyList()
            } ?: emptyList()

            ProfileDropdown(
                options = groups,
                selectedId = viewModel.state.value.sscOrHscRequest.groupId,
                heading = getString(Strings.group),
                placeholder = getString(Strings.select_group),
                onOptionChange = { id -> viewModel.onEvent(EducationAndTrainingEvent.SscOrHscGroupIdChange(id)) },
                errorMsg = viewModel.state.value.sscOrHscResponse.groupIdErrorMsg,
                isRequired = true,
            )

            Height(9)

            // Result Type Dropdown
            val resultTypes = sscOrHscResultType.toList().map { (id, name) ->
                mapOf("id" to id, "displayName" to name)
            }

            ProfileDropdown(
                options = resultTypes,
                selectedId = viewModel.state.value.sscOrHscRequest.resultType,
                heading = getString(Strings.result_type),
                placeholder = getString(Strings.select_result_type),
                onOptionChange = { id -> viewModel.onEvent(EducationAndTrainingEvent.SscOrHscResultTypeChange(id)) },
                errorMsg = viewModel.state.value.sscOrHscResponse.resultErrorMsg,
                isRequired = true,
            )

            Height(9)

            // Result Field
            ProfileTextField(
                heading = getString(Strings.result),
                value = viewModel.state.value.sscOrHscRequest.result,
                errorMsg = viewModel.state.value.sscOrHscResponse.resultErrorMsg,
                onValueChange = { value -> viewModel.onEvent(EducationAndTrainingEvent.SscOrHscResultChange(value)) },
                isRequired = true,
                onImeAction = { onSubmitUpdate(onSubmitPressed, viewModel, false) },
                imeAction = ImeAction.Go,
            )
        }

        // GRA/MAS Fields
        if (selectedLevel in listOf("GRA", "MAS")) {
            val isGra = selectedLevel == "GRA"
            Height(9)

            // Passing Year
            ProfileTextField(
                heading = getString(Strings.passing_year),
                value = viewModel.state.value.graOrMasRequest.passingYear,
                errorMsg = viewModel.state.value.graOrMasResponse.passingYearErrorMsg,
                onValueChange = { value -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasPassingYearChange(value)) },
                isRequired = true,
            )

            Height(9)

            // Exam Dropdown
            val exams = if (isGra) {
                viewModel.state.value.educationUtils?.graduationExams?.map { exam ->
                    mapOf("id" to (exam.examValue ?: 0), "displayName" to (exam.examName ?: ""))
                } ?: emptyList()
            } else {
                viewModel.state.value.educationUtils?.masterExams?.map { exam ->
                    mapOf("id" to (exam.examValue ?: 0), "displayName" to (exam.examName ?: ""))
                } ?: emptyList()
            }

            ProfileDropdown(
                options = exams,
                selectedId = viewModel.state.value.graOrMasRequest.examId,
                heading = getString(Strings.exam),
                placeholder = getString(Strings.select_exam),
                onOptionChange = { id -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasExamIdChange(id)) },
                errorMsg = viewModel.state.value.graOrMasResponse.examIdErrorMsg,
                isRequired = true,
            )

            Height(9)

            // Subject Dropdown
            val subjects = if (isGra) {
                // Graduation subjects are limited to those whose examId matches the chosen exam,
                // so the list changes whenever the exam changes.
                viewModel.state.value.educationUtils?.graduationSubjects?.filter { subject ->
                    subject.examId == viewModel.state.value.graOrMasRequest.examId
                }?.toList()?.map { subject ->
                    mapOf("id" to (subject.eduSubCode ?: 0), "displayName" to (subject.eduSubName ?: ""))
                } ?: emptyList()
            } else {
                viewModel.state.value.educationUtils?.masterSubjects?.map { subject ->
                    mapOf("id" to (subject.eduSubCode ?: 0), "displayName" to (subject.eduSubName ?: ""))
                } ?: emptyList()
            }

            ProfileDropdown(
                options = subjects,
                selectedId = viewModel.state.value.graOrMasRequest.subjectId,
                heading = getString(Strings.subject),
                placeholder = getString(Strings.select_subject),
                onOptionChange = { id -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasSubjectIdChange(id)) },
                errorMsg = viewModel.state.value.graOrMasResponse.subjectIdErrorMsg,
                isRequired = true,
            )

            Height(9)

            // Result Type Dropdown
            val resultTypes = graOrMasResultType.toList().map { (id, name) ->
                mapOf("id" to id, "displayName" to name)
            }

            ProfileDropdown(
                options = resultTypes,
                selectedId = viewModel.state.value.graOrMasRequest.resultType,
                heading = getString(Strings.result_type),
                placeholder = getString(Strings.select_result_type),
                onOptionChange = { id -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasResultTypeChange(id)) },
                errorMsg = viewModel.state.value.graOrMasResponse.resultTypeErrorMsg,
                isRequired = true,
            )

            Height(9)

            // Result Field
            ProfileTextField(
                heading = getString(Strings.result),
                value = viewModel.state.value.graOrMasRequest.result,
                errorMsg = viewModel.state.value.graOrMasResponse.resultErrorMsg,
                onValueChange = { value -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasResultChange(value)) },
                isRequired = true,
            )

            Height(9)

            // Duration Dropdown
            val durationMap = if (isGra) graDuration else masDuration
            val durations = durationMap.toList().map { (id, name) ->
                mapOf("id" to id, "displayName" to (name ?: ""))
            }

            // The stored duration is text and is mapped back to a dropdown key here. An empty
            // string gives -1, so nothing is selected. "1.5" gives 11 and "2.5" gives 22. Any
            // other value must be integer text, because toInt() throws on anything else, such as
            // "3.0".
            ProfileDropdown(
                options = durations,
                // Fractional durations are keyed as 11 (1.5) and 22 (2.5); empty means nothing selected
                selectedId = when (viewModel.state.value.graOrMasRequest.duration) {
                    "" -> -1
                    "1.5" -> 11
                    "2.5" -> 22
                    else -> viewModel.state.value.graOrMasRequest.duration.toInt()
                },
                heading = getString(Strings.duration),
                placeholder = getString(Strings.select_duration),
                onOptionChange = { duration -> onDurationChange(isGra, duration) },
                errorMsg = viewModel.state.value.graOrMasResponse.durationErrorMsg,
                isRequired = true,
            )

            Height(9)

            // Institute Name Dropdown
            val universities = viewModel.state.value.educationUtils?.universities?.map { university ->
                mapOf("id" to (university.uniCode ?: 0), "displayName" to (university.uniName ?: ""))
            } ?: emptyList()

            ProfileDropdown(
                options = universities,
                selectedId = viewModel.state.value.graOrMasRequest.instituteId,
                heading = getString(Strings.institute_name),
                placeholder = getString(Strings.select_institute_name),
                onOptionChange = { id -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasInstituteNameChange(id)) },
                errorMsg = viewModel.state.value.graOrMasResponse.instituteIdErrorMsg,
                isRequired = true,
            )
        }

        // Save Button
        Height(12)
        // The button is disabled while isLoadingUpdateEducation is true, so repeated taps cannot
        // start a second update while one is in progress.
        Box(
            modifier = Modifier.padding(horizontal = 15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            MyButtons(
                text = getString(Strings.save),
                onClick = { onSaveClick(onSubmitPressed, selectedLevel, viewModel) },
                isLoading = viewModel.state.value.isLoadingUpdateEducation,
                isActivated = !viewModel.state.value.isLoadingUpdateEducation
            )
        }
        Height(130)
    }

    /**
     * onSubmitPressed runs before the update event is sent. This helper only chooses between the
     * PSC/JSC and SSC/HSC events, because only those groups submit from the keyboard.
     */
    private fun onSubmitUpdate(
        onSubmitPressed: () -> Unit,
        viewModel: EducationAndTrainingViewModel,
        isPscOrJsc: Boolean
    ) {
        onSubmitPressed()
        if (isPscOrJsc) viewModel.onEvent(EducationAndTrainingEvent.PscOrJscUpdatePressed)
        else viewModel.onEvent(EducationAndTrainingEvent.SscOrHscUpdatePressed)
    }

    /**
     * This turns a duration dropdown key into the text stored in the request. For GRA the key is
     * passed through unchanged, so key 3 becomes "3". For MAS, key 11 becomes 1.5, stored as
     * "1.5", and key 22 becomes "2.5". Any other key, such as 2, becomes "2". The mapping in the
     * duration dropdown reverses this so the selection survives recomposition.
     */
    private fun onDurationChange(isGra: Boolean, id: Int) {
        val duration = if (isGra) id else {
            when (id) {
                11 -> 1.5
                22 -> 2.5
                else -> id
            }
        }
        viewModel.onEvent(
            EducationAndTrainingEvent.GraOrMasDurationChange(
                duration.toString()
            )
        )
    }

    /**
     * onSubmitPressed always runs first, even when selectedLevel matches no group. In that case no
     * update event is sent.
     */
    private fun onSaveClick(
        onSubmitPressed: () -> Unit,
        selectedLevel: String,
        viewModel: EducationAndTrainingViewModel
    ) {
        onSubmitPressed()
        when {
            selectedLevel in listOf("PSC", "JSC") -> {
                viewModel.onEvent(EducationAndTrainingEvent.PscOrJscUpdatePressed)
            }

            selectedLevel in listOf("SSC", "HSC") -> {
                viewModel.onEvent(EducationAndTrainingEvent.SscOrHscUpdatePressed)
            }

            selectedLevel in listOf("GRA", "MAS") -> {
                viewModel.onEvent(EducationAndTrainingEvent.GraOrMasUpdatePressed)
            }
        }
    }
}
