/*
 * Renders the add-education form for one education level as a lazy-list item and sends each edit
 * to EducationAndTrainingViewModel as an event. The constructor fixes the level code and the
 * static dropdown maps. Each recomposition of invoke reads viewModel.state.value to fill fields,
 * lists and error messages. PSC and JSC edit pscOrJscRequest, SSC and HSC edit sscOrHscRequest,
 * and GRA and MAS edit graOrMasRequest. Saving always calls onSubmitPressed first and then sends
 * the update event that matches the level.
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
import common.ui.ProfileDropdown
import common.ui.ProfileTextField

import models.enums.EducationLevel

/**
 * Because the class implements a composable function of LazyItemScope, an instance can be passed
 * directly as item content in a lazy list. The four Map<Int, String> parameters supply the fixed
 * result-type and duration options, and their iteration order becomes the dropdown order.
 */
class AddEducationItemContent(
    private val selectedLevel: String,  // "PSC", "JSC", "SSC", "HSC", "GRA", "MAS"
    private val viewModel: EducationAndTrainingViewModel,
    private val sscOrHscResultType: Map<Int, String>,
    private val graOrMasResultType: Map<Int, String>,
    private val graDuration: Map<Int, String>,
    private val masDuration: Map<Int, String>,
    private val onSubmitPressed: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The field groups below are chosen by plain string checks on selectedLevel. SSC and HSC enter
     * both the first and the second group, so they get registration, roll, school, passing year,
     * board, exam, group, result type and result. A code outside the six known ones shows only the
     * read-only level field and the save button.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) {

        // Level Field (Read-only display)
        val levelDisplayName =
            EducationLevel.entries.find { it.name == selectedLevel }?.displayName ?: ""

        // The level field cannot be edited because onValueChange ignores input. It shows the
        // displayName of the EducationLevel entry whose name equals selectedLevel, or an empty
        // string if no entry matches.
        ProfileTextField(
            label = getString(Strings.level),
            value = levelDisplayName,
            onValueChange = {},
            isReadOnly = true
        )

        // PSC/JSC/SSC/HSC Fields
        if (selectedLevel in listOf("PSC", "JSC", "SSC", "HSC")) {
            // This flag picks the request, response and event family for every field in this
            // group: PSC and JSC use the PscOrJsc ones, and SSC and HSC use the SscOrHsc ones.
            val isPscOrJsc = selectedLevel in listOf("PSC", "JSC")
            Height(9)

            // Registration
            ProfileTextField(
                label = getString(Strings.registration),
                value = if (isPscOrJsc) viewModel.state.value.pscOrJscRequest.registration else viewModel.state.value.sscOrHscRequest.registration,
                message = if (isPscOrJsc) viewModel.state.value.pscOrJscResponse.registrationErrorMsg else  viewModel.state.value.sscOrHscResponse.registrationErrorMsg,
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
                label = getString(Strings.roll),
                value = if (isPscOrJsc) viewModel.state.value.pscOrJscRequest.roll else viewModel.state.value.sscOrHscRequest.roll,
                message = if (isPscOrJsc) viewModel.state.value.pscOrJscResponse.rollErrorMsg else  viewModel.state.value.sscOrHscResponse.rollErrorMsg,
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

            // The label joins the school or college string with the name string, separated by a
            // space. PSC, JSC and SSC get the school label, and only HSC gets the college label.
            ProfileTextField(
                label = "${getString(if (isPscOrJsc || selectedLevel == "SSC") Strings.school else Strings.college)} ${getString(Strings.name)}",
                value = if (isPscOrJsc) viewModel.state.value.pscOrJscRequest.schoolName else viewModel.state.value.sscOrHscRequest.schoolName,
                message = if (isPscOrJsc) viewModel.state.value.pscOrJscResponse.schoolNameErrorMsg else  viewModel.state.value.sscOrHscResponse.schoolNameErrorMsg,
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

            // For PSC and JSC, passing year is the last field, so the keyboard offers Go and
            // onDone submits the form. For SSC and HSC, more fields follow, so it offers Next and
            // has no onDone.
            ProfileTextField(
                label = getString(Strings.passing_year),
                value = if (isPscOrJsc) viewModel.state.value.pscOrJscRequest.passingYear else viewModel.state.value.sscOrHscRequest.passingYear,
                message = if (isPscOrJsc) viewModel.state.value.pscOrJscResponse.passingYearErrorMsg else  viewModel.state.value.sscOrHscResponse.passingYearErrorMsg,
                onValueChange = { value ->
                    if (isPscOrJsc) {
                        viewModel.onEvent(EducationAndTrainingEvent.PscOrJscPassingYearChange(value))
                    } else {
                        viewModel.onEvent(EducationAndTrainingEvent.SscOrHscPassingYearChange(value))
                    }
                },
                isRequired = true,
                imeAction = if (isPscOrJsc) ImeAction.Go else ImeAction.Next,
                onDone = if (isPscOrJsc) {
                    { onSubmitUpdate(onSubmitPressed, viewModel, isPscOrJsc) }
                } else null
            )
        }

        // SSC/HSC Fields
        if (selectedLevel in listOf("SSC", "HSC")) {
            // Inside this group, isSsc only switches between the SSC and HSC board and exam lists.
            // Both levels write to the same sscOrHscRequest fields.
            val isSsc = selectedLevel == "SSC"
            Height(9)

            // Board Dropdown
            val boards = if (isSsc) {
                // ProfileDropdown expects each item as a map with "id" and "displayName" keys. A
                // null boardValue becomes id 0 and a null boardName becomes an empty label. If
                // educationUtils or the list is null, the dropdown is empty.
                viewModel.state.value.educationUtils?.sscBoards?.map { board ->
                    mapOf("id" to (board.boardValue ?: 0), "displayName" to (board.boardName ?: ""))
                } ?: emptyList()
            } else {
                viewModel.state.value.educationUtils?.hscBoards?.map { board ->
                    mapOf("id" to (board.boardValue ?: 0), "displayName" to (board.boardName ?: ""))
                } ?: emptyList()
            }

            // The board, exam, group and result-type dropdowns all follow one pattern. The
            // selected id comes from sscOrHscRequest, a pick sends the matching SscOrHsc event,
            // and the error text comes from sscOrHscResponse.
            ProfileDropdown(
                items = boards,
                selectedId = viewModel.state.value.sscOrHscRequest.boardId,
                label = getString(Strings.board),
                placeholder = getString(Strings.select_board),
                onItemSelect = { id -> viewModel.onEvent(EducationAndTrainingEvent.SscOrHscBoardIdChange(id)) },
                message = viewModel.state.value.sscOrHscResponse.boardIdErrorMsg,
                required = true,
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
                items = exams,
                selectedId = viewModel.state.value.sscOrHscRequest.examId,
                label = getString(Strings.exam),
                placeholder = getString(Strings.select_exam),
                onItemSelect = { id -> viewModel.onEvent(EducationAndTrainingEvent.SscOrHscExamIdChange(id)) },
                message = viewModel.state.value.sscOrHscResponse.examIdErrorMsg,
                required = true,
            )

            Height(9)

            // Group Dropdown
            val groups = viewModel.state.value.educationUtils?.run {
                // Groups come from hscSubjects for both SSC and HSC, filtered to entries whose
                // examId equals the exam now in sscOrHscRequest. Picking another exam therefore
                // changes this list on the next recomposition. With no exam chosen, only subjects
                // whose examId equals the stored value appear.
                hscSubjects?.filter {
                    it.examId == viewModel.state.value.sscOrHscRequest.examId
                }?.toList()?.map { group ->
                    mapOf("id" to (group.eduSubCode ?: 0), "displayName" to (group.eduSubName ?: ""))
                } ?: emptyList()
            } ?: emptyList()

            ProfileDropdown(
                items = groups,
                selectedId = viewModel.state.value.sscOrHscRequest.groupId,
                label = getString(Strings.group),
                placeholder = getString(Strings.select_group),
                onItemSelect = { id -> viewModel.onEvent(EducationAndTrainingEvent.SscOrHscGroupIdChange(id)) },
                message = viewModel.state.value.sscOrHscResponse.groupIdErrorMsg,
                required = true,
            )

            Height(9)

            // Result Type Dropdown
            val resultTypes = sscOrHscResultType.toList().map { (id, name) ->
                mapOf("id" to id, "displayName" to name)
            }

            // The result-type options are built from the sscOrHscResultType constructor map, with
            // each key as the id and each value as the label.
            ProfileDropdown(
                items = resultTypes,
                selectedId = viewModel.state.value.sscOrHscRequest.resultType,
                label = getString(Strings.result_type),
                placeholder = getString(Strings.select_result_type),
                onItemSelect = { id -> viewModel.onEvent(EducationAndTrainingEvent.SscOrHscResultTypeChange(id)) },
                message = viewModel.state.value.sscOrHscResponse.resultTypeErrorMsg,
                required = true,
            )

            // The result field is the last SSC/HSC input. Its Go action calls onSubmitUpdate with
            // false, which sends SscOrHscUpdatePressed.
            Height(9)

            // Result Field
            ProfileTextField(
                label = getString(Strings.result),
                value = viewModel.state.value.sscOrHscRequest.result,
                message = viewModel.state.value.sscOrHscResponse.resultErrorMsg,
                onValueChange = { value -> viewModel.onEvent(EducationAndTrainingEvent.SscOrHscResultChange(value)) },
                isRequired = true,
                onDone = { onSubmitUpdate(onSubmitPressed, viewModel, false) },
                imeAction = ImeAction.Go,
            )
        }

        // GRA/MAS Fields
        if (selectedLevel in listOf("GRA", "MAS")) {
            // Graduation and masters share graOrMasRequest and graOrMasResponse. isGra only
            // chooses the exam list, the subject list and the duration map.
            val isGra = selectedLevel == "GRA"
            Height(9)

            // Passing Year
            ProfileTextField(
                label = getString(Strings.passing_year),
                value = viewModel.state.value.graOrMasRequest.passingYear,
                message = viewModel.state.value.graOrMasResponse.passingYearErrorMsg,
                onValueChange = { value -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasPassingYearChange(value)) },
                isRequired = true,
            )

            Height(9)

            // Exam Dropdown
            val exams = if (isGra) {
                // Exam ids come from examValue, with null mapped to 0. The chosen exam is stored
                // as graOrMasRequest.examId, which also filters the graduation subject list below.
                viewModel.state.value.educationUtils?.graduationExams?.map { exam ->
                    mapOf("id" to (exam.examValue ?: 0), "displayName" to (exam.examName ?: ""))
                } ?: emptyList()
            } else {
                viewModel.state.value.educationUtils?.masterExams?.map { exam ->
                    mapOf("id" to (exam.examValue ?: 0), "displayName" to (exam.examName ?: ""))
                } ?: emptyList()
            }

            ProfileDropdown(
                items = exams,
                selectedId = viewModel.state.value.graOrMasRequest.examId,
                label = getString(Strings.exam),
                placeholder = getString(Strings.select_exam),
                onItemSelect = { id -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasExamIdChange(id)) },
                message = viewModel.state.value.graOrMasResponse.examIdErrorMsg,
                required = true,
            )

            Height(9)

            // Subject Dropdown
            val subjects = if (isGra) {
                // Graduation subjects are limited to those whose examId matches the selected exam.
                // Masters subjects are listed in full with no such filter.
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
                items = subjects,
                selectedId = viewModel.state.value.graOrMasRequest.subjectId,
                label = getString(Strings.subject),
                placeholder = getString(Strings.select_subject),
                onItemSelect = { id -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasSubjectIdChange(id)) },
                message = viewModel.state.value.graOrMasResponse.subjectIdErrorMsg,
                required = true,
            )

            Height(9)

            // Result Type Dropdown
            val resultTypes = graOrMasResultType.toList().map { (id, name) ->
                mapOf("id" to id, "displayName" to name)
            }

            ProfileDropdown(
                items = resultTypes,
                selectedId = viewModel.state.value.graOrMasRequest.resultType,
                label = getString(Strings.result_type),
                placeholder = getString(Strings.select_result_type),
                onItemSelect = { id -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasResultTypeChange(id)) },
                message = viewModel.state.value.graOrMasResponse.resultTypeErrorMsg,
                required = true,
            )

            // Unlike the SSC/HSC result field, this one has no onDone, so the graduation or
            // masters form is saved only through the save button.
            Height(9)

            // Result Field
            ProfileTextField(
                label = getString(Strings.result),
                value = viewModel.state.value.graOrMasRequest.result,
                message = viewModel.state.value.graOrMasResponse.resultErrorMsg,
                onValueChange = { value -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasResultChange(value)) },
                isRequired = true,
            )

            Height(9)

            // Duration Dropdown
            val durationMap = if (isGra) graDuration else masDuration
            // The duration options come from the graDuration map for graduation or the masDuration
            // map for masters. Each key becomes the dropdown id.
            val durations = durationMap.toList().map { (id, name) ->
                mapOf("id" to id, "displayName" to (name ?: ""))
            }

            // The request stores duration as text, but the dropdown works with Int ids, so this
            // block converts the text back into an id. For example, a stored "3" becomes id 3, and
            // "" becomes -1, which no option uses. Any other text is parsed with toInt.
            ProfileDropdown(
                items = durations,
                // Fractional durations are keyed as 11 (1.5) and 22 (2.5); empty means nothing selected
                selectedId = when (viewModel.state.value.graOrMasRequest.duration) {
                    "" -> -1
                    "1.5" -> 11
                    "2.5" -> 22
                    else -> viewModel.state.value.graOrMasRequest.duration.toInt()
                },
                label = getString(Strings.duration),
                placeholder = getString(Strings.select_duration),
                onItemSelect = { duration -> onDurationChange(isGra, duration) },
                message = viewModel.state.value.graOrMasResponse.durationErrorMsg,
                required = true,
            )

            Height(9)

            // Institute Name Dropdown
            val universities = viewModel.state.value.educationUtils?.universities?.map { university ->
                mapOf("id" to (university.uniCode ?: 0), "displayName" to (university.uniName ?: ""))
            } ?: emptyList()

            // Every graduation and masters level uses one shared universities list. uniCode is
            // used as the id, with null mapped to 0.
            ProfileDropdown(
                items = universities,
                selectedId = viewModel.state.value.graOrMasRequest.instituteId,
                label = getString(Strings.institute_name),
                placeholder = getString(Strings.select_institute_name),
                onItemSelect = { id -> viewModel.onEvent(EducationAndTrainingEvent.GraOrMasInstituteNameChange(id)) },
                message = viewModel.state.value.graOrMasResponse.instituteIdErrorMsg,
                required = true,
            )
        }

        // Save Button
        Height(12)
        // The save button is shown for every level, after whichever field groups were drawn.
        Box(
            modifier = Modifier.padding(horizontal = 15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // While isLoadingUpdateEducation is true, the button shows its loading state and is
            // disabled, so a second save cannot be sent until the current update finishes.
            MyButtons(
                text = getString(Strings.save),
                onClick = { onSaveClick(onSubmitPressed, selectedLevel, viewModel) },
                loading = viewModel.state.value.isLoadingUpdateEducation,
                enable = !viewModel.state.value.isLoadingUpdateEducation
            )
        }
        // A fixed 130 dp spacer closes the item below the save button.
        Height(130)
    }

    /**
     * This method is shared by the keyboard Go actions. It calls onSubmitPressed before sending
     * the update event, so the caller's callback always runs ahead of the view model's update.
     * Passing false selects the SSC/HSC update.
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
     * This method turns a dropdown id into the duration text stored in graOrMasRequest. For
     * graduation, the id is stored unchanged, so a pick of 4 is stored as "4". For masters, id 11
     * becomes 1.5 and is stored as "1.5", id 22 becomes "2.5", and any other id stays an Int, so 1
     * is stored as "1". The selectedId mapping in invoke reverses this, turning "1.5" back into
     * 11.
     */
    private fun onDurationChange(isGra: Boolean, id: Int) {
        // The when yields a Double for the fractional cases and an Int otherwise. Calling toString
        // on the result gives "1.5" for a Double and "2" for an Int, never "2.0".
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
     * This method runs for the save button. It calls onSubmitPressed and then sends the update
     * event for the group that selectedLevel belongs to.
     */
    private fun onSaveClick(
        onSubmitPressed: () -> Unit,
        selectedLevel: String,
        viewModel: EducationAndTrainingViewModel
    ) {
        onSubmitPressed()
        // The branches test the same level codes as the field groups in invoke. A level code
        // outside the six known ones matches no branch, so only onSubmitPressed runs and no update
        // event is sent.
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
