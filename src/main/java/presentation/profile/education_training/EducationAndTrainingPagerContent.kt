/*
 * Renders one page of a three-page profile pager, choosing the page by its index and passing a
 * snapshot of the view model's state to the matching page composable. Every edit handler follows
 * the same order: it sends a reset event for the form it uses, sends change events that copy the
 * stored record's fields into that form, and then sets the caller's flags that open and configure
 * the shared sheet. Null fields are replaced before they reach the model: text becomes an empty
 * string, ids become -1 (education) or 0 (training and certificate), and years go through
 * toModifiedString. Deleting a certificate first records its id in the model, then either raises
 * the confirmation flag or sends the confirmation event at once.
 */
package presentation.profile.education_training

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController

import common.toModifiedString

/**
 * Page content for a pager with three pages: 0 shows education, 1 shows trainings and 2 shows
 * certificates. It implements the composable function type (PagerScope, Int) -> Unit, so an
 * instance can be passed wherever the PagerScope.(Int) -> Unit page lambda is expected. The MutableState fields belong to
 * the caller. The handlers below only write to them to open the shared sheet and pick its mode,
 * and the caller reads them to draw that sheet.
 */
internal class EducationAndTrainingPagerContent(
    private val sscOrHscResultType: Map<Int, String>,
    private val graOrMasResultType: Map<Int, String>,
    private val graDuration: Map<Int, String>,
    private val masDuration: Map<Int, String>,
    private val model: EducationAndTrainingViewModel,
    private val selectedLevel: MutableState<String>,
    private val isSheetOpen: MutableState<Boolean>,
    private val isToastShow: MutableState<Boolean>,
    private val isSelectTrainingForEdit: MutableState<Boolean>,
    private val showConfirmationDialog: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?,
    private val isSelectCertificateForEdit: MutableState<Boolean>,
) : @Composable ((PagerScope, Int) -> Unit) {
    /**
     * The pager calls this once per visible page with that page's index. Each call reads
     * model.state.value afresh, so the page shows the state current at that composition. The
     * parameters passed below are plain values taken from that snapshot. The handlers, however,
     * read the state again when they run.
     */
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // The Box fills the whole page and pins its content to the top-start corner. Each page's
        // content therefore starts at the top-left whatever the pager's page size is.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The when has no else branch. Any index outside 0, 1 and 2 renders an empty full-size
            // Box and no page content, so adding a page means adding a branch here.
            when (page) {
                // The education page has six edit handlers that fall into three pairs, and each
                // pair shares one form in the model: PSC and JSC use the PscOrJsc events, SSC and
                // HSC use the SscOrHsc events, and GRA and MAS use the GraOrMas events. The two
                // handlers of a pair differ only in the level string and in which fields of
                // educationInfoDetails they copy. A change to one handler usually needs the same
                // change in its partner.
                0 -> {
                    // These values are read once per composition and handed to ShowEducation as
                    // plain parameters. A later change in the model reaches the page only when
                    // this composable runs again.
                    val isLoadingEducationUtils =
                        model.state.value.isLoadingEducationUtils
                    // This flag is kept separate from isLoadingEducationUtils. ShowEducation
                    // receives both, so loading the details and updating the education utilities
                    // are tracked on their own.
                    val loadingGetAllEducation = model.state.value.isLoadingEducation
                    // educationUtils is passed to ShowEducation as its educations argument,
                    // unchanged from the state snapshot.
                    val educationUtils = model.state.value.educationUtils
                    // This snapshot can be null, and only the two verified flags at the end of the
                    // call read it, each with a false fallback. The edit handlers do not use this
                    // local. They read model.state.value.educationInfoDetails again at click time,
                    // so they copy the details the model holds when the user taps, even if those
                    // changed after this composition.
                    val educationInfoDetails = model.state.value.educationInfoDetails

                    // In every handler the reset event is sent first and the field events come
                    // after it, so the copied values are the last ones the model receives for that
                    // form. Take SSC with a null details object: the model receives ResetSscOrHsc,
                    // then level "SSC", registration "", roll "", the year from
                    // toModifiedString(null), school "", board, exam, group and result-type ids of
                    // -1, and result "". Only then is selectedLevel set to "SSC", the sheet opened
                    // and the toast flag cleared. selectedLevel always gets the same string that
                    // was sent in the handler's ExamLevelChange event.
                    ShowEducation(
                        sscOrHscResultType = sscOrHscResultType,
                        graOrMasResultType = graOrMasResultType,
                        graDuration = graDuration,
                        masDuration = masDuration,
                        isLoading = isLoadingEducationUtils,
                        isRefreshing = loadingGetAllEducation,
                        educations = educationUtils,
                        details = educationInfoDetails,
                        onPscEditClick = {
                            model.onEvent(EducationAndTrainingEvent.ResetPscOrJsc)
                            model.onEvent(EducationAndTrainingEvent.PscOrJscExamLevelChange("PSC"))
                            model.onEvent(
                                EducationAndTrainingEvent.PscOrJscRegistrationChange(
                                    model.state.value.educationInfoDetails?.pscReg ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.PscOrJscRollChange(
                                    model.state.value.educationInfoDetails?.pscRoll ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.PscOrJscPassingYearChange(
                                    toModifiedString(
                                        model.state.value.educationInfoDetails?.pscYear
                                    )
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.PscOrJscSchoolNameChange(
                                    model.state.value.educationInfoDetails?.pscSchool ?: ""
                                )
                            )
                            selectedLevel.value = "PSC"
                            isSheetOpen.value = true
                            isToastShow.value = false
                        },
                        onJscEditClick = {
                            model.onEvent(EducationAndTrainingEvent.ResetPscOrJsc)
                            model.onEvent(EducationAndTrainingEvent.PscOrJscExamLevelChange("JSC"))
                            model.onEvent(
                                EducationAndTrainingEvent.PscOrJscRegistrationChange(
                                    model.state.value.educationInfoDetails?.jscReg ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.PscOrJscRollChange(
                                    model.state.value.educationInfoDetails?.jscRoll ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.PscOrJscPassingYearChange(
                                    toModifiedString(
                                        model.state.value.educationInfoDetails?.jscYear
                                    )
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.PscOrJscSchoolNameChange(
                                    model.state.value.educationInfoDetails?.jscSchool ?: ""
                                )
                            )
                            selectedLevel.value = "JSC"
                            isSheetOpen.value = true
                            isToastShow.value = false
                        },
                        onSscEditClick = {
                            model.onEvent(EducationAndTrainingEvent.ResetSscOrHsc)
                            model.onEvent(EducationAndTrainingEvent.SscOrHscExamLevelChange("SSC"))
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscRegistrationChange(
                                    model.state.value.educationInfoDetails?.sscReg ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscRollChange(
                                    model.state.value.educationInfoDetails?.sscRoll ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscPassingYearChange(
                                    toModifiedString(
                                        model.state.value.educationInfoDetails?.sscYear
                                    )
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscSchoolNameChange(
                                    model.state.value.educationInfoDetails?.sscSchool ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscBoardIdChange(
                                    model.state.value.educationInfoDetails?.sscBoardId ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscExamIdChange(
                                    model.state.value.educationInfoDetails?.sscExamId ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscGroupIdChange(
                                    model.state.value.educationInfoDetails?.sscSubjectId ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscResultTypeChange(
                                    model.state.value.educationInfoDetails?.sscResultType ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscResultChange(
                                    model.state.value.educationInfoDetails?.sscResult ?: ""
                                )
                            )
                            selectedLevel.value = "SSC"
                            isSheetOpen.value = true
                            isToastShow.value = false
                        },
                        onHscEditClick = {
                            model.onEvent(EducationAndTrainingEvent.ResetSscOrHsc)
                            model.onEvent(EducationAndTrainingEvent.SscOrHscExamLevelChange("HSC"))
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscRegistrationChange(
                                    model.state.value.educationInfoDetails?.hscReg ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscRollChange(
                                    model.state.value.educationInfoDetails?.hscRoll ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscPassingYearChange(
                                    toModifiedString(
                                        model.state.value.educationInfoDetails?.hscYear
                                    )
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscSchoolNameChange(
                                    model.state.value.educationInfoDetails?.hscCollege ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscBoardIdChange(
                                    model.state.value.educationInfoDetails?.hscBoardId ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscExamIdChange(
                                    model.state.value.educationInfoDetails?.hscExamId ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscGroupIdChange(
                                    model.state.value.educationInfoDetails?.hscSubjectsId ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscResultTypeChange(
                                    model.state.value.educationInfoDetails?.hscResultType ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.SscOrHscResultChange(
                                    model.state.value.educationInfoDetails?.hscResult ?: ""
                                )
                            )
                            selectedLevel.value = "HSC"
                            isSheetOpen.value = true
                            isToastShow.value = false
                        },
                        onGraEditClick = {
                            model.onEvent(EducationAndTrainingEvent.ResetGraOrMas)
                            model.onEvent(EducationAndTrainingEvent.GraOrMasExamLevelChange("GRA"))
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasPassingYearChange(
                                    toModifiedString(
                                        model.state.value.educationInfoDetails?.graYear
                                    )
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasExamIdChange(
                                    model.state.value.educationInfoDetails?.graExamId ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasSubjectIdChange(
                                    model.state.value.educationInfoDetails?.graSubjectId ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasResultTypeChange(
                                    model.state.value.educationInfoDetails?.graResultType ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasResultChange(
                                    model.state.value.educationInfoDetails?.graResult ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasDurationChange(
                                    toModifiedString(
                                        model.state.value.educationInfoDetails?.graDuration
                                    )
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasInstituteNameChange(
                                    model.state.value.educationInfoDetails?.graInstituteId ?: -1
                                )
                            )
                            selectedLevel.value = "GRA"
                            isSheetOpen.value = true
                            isToastShow.value = false
                        },
                        onMasEditClick = {
                            model.onEvent(EducationAndTrainingEvent.ResetGraOrMas)
                            model.onEvent(EducationAndTrainingEvent.GraOrMasExamLevelChange("MAS"))
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasPassingYearChange(
                                    toModifiedString(
                                        model.state.value.educationInfoDetails?.masYear
                                    )
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasExamIdChange(
                                    model.state.value.educationInfoDetails?.masExamId ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasSubjectIdChange(
                                    model.state.value.educationInfoDetails?.masSubjectId ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasResultTypeChange(
                                    model.state.value.educationInfoDetails?.masResultType ?: -1
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasResultChange(
                                    model.state.value.educationInfoDetails?.masResult ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasDurationChange(
                                    model.state.value.educationInfoDetails?.masDuration ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.GraOrMasInstituteNameChange(
                                    model.state.value.educationInfoDetails?.masInstituteId ?: -1
                                )
                            )
                            selectedLevel.value = "MAS"
                            isSheetOpen.value = true
                            isToastShow.value = false
                        },
                        sscVerified = educationInfoDetails?.sscResultVerified ?: false,
                        hscVerified = educationInfoDetails?.hscResultVerified ?: false
                    )
                }

                // The training page has a single item-click handler that edits one existing
                // training.
                1 -> {
                    // onItemClick works on the clicked training object rather than on model state.
                    // It resets the selected-training form, then copies the id, course title,
                    // institute name, start and end dates and description into the form. A null id
                    // becomes 0 and null text becomes "". For example, a training with id null and
                    // courseTitle "Excel" produces TrainingIdChange(0) and
                    // TrainingCourseTitleChange("Excel"). The handler then sets
                    // isSelectTrainingForEdit, opens the sheet and clears the toast flag, so the
                    // caller knows the sheet holds an existing training.
                    ShowTrainings(
                        isLoading = model.state.value.isTrainingLoading,
                        jobSeekerTraining = model.state.value.jobSeekerTraining,
                        onItemClick = { training ->
                            model.onEvent(EducationAndTrainingEvent.ResetSelectedTraining)
                            model.onEvent(
                                EducationAndTrainingEvent.TrainingIdChange(training.id ?: 0)
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.TrainingCourseTitleChange(
                                    training.courseTitle ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent
                                    .TrainingInstituteNameChange(training.instituteName ?: "")
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.TrainingStartingDateChange(
                                    training.startingDate ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.TrainingEndingDateChange(
                                    training.endingDate ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.TrainingDescriptionChange(
                                    training.courseDescription ?: ""
                                )
                            )
                            isSelectTrainingForEdit.value = true
                            isSheetOpen.value = true
                            isToastShow.value = false
                        },
                    )
                }

                // The certificate page passes two loading flags, one for the list and one for a
                // delete in progress, along with the certificate list and two handlers.
                2 -> {
                    // onDeleteClick sends CertificateIdChange before it branches, so the model
                    // holds the chosen id (0 if the certificate's id is null) on both paths,
                    // dialog and direct. It then checks model.state.value.password when the click
                    // happens. After either branch, keyboardController?.hide() runs, and the safe
                    // call skips it when the caller passed null. onEditClick follows the training
                    // pattern. It resets the selected certificate and copies the id, name,
                    // provider, issue date, expiry date and certificateFile (sent as the server
                    // path), with "" for null text and 0 for a null id. Then it sets
                    // isSelectCertificateForEdit, opens the sheet and clears the toast flag.
                    ShowCertificates(
                        isLoading =
                        model.state.value.isLoadingCertificate,
                        isDeleteCertificate = model.state.value.isLoadingDeleteCertificate,
                        jobSeekerCertificate = model.state.value.jobSeekerCertificate,
                        onDeleteClick = { certificate ->
                            model.onEvent(
                                EducationAndTrainingEvent.CertificateIdChange(
                                    certificate.id ?: 0
                                )
                            )
                            if (model.state.value.password != null) {
                                // A non-null password leaves the deletion to the caller: it reads
                                // this flag to show the confirmation dialog, and the certificate
                                // id is already stored in the model.
                                showConfirmationDialog.value = true
                            } else {
                                // With a null password no dialog is raised, and the confirmation
                                // event is sent at once for the id stored just above.
                                model.onEvent(EducationAndTrainingEvent.OnDeleteConfirmation)
                            }
                            keyboardController?.hide()
                        },
                        onEditClick = { certificate ->
                            model.onEvent(EducationAndTrainingEvent.ResetSelectedCertificate)
                            model.onEvent(
                                EducationAndTrainingEvent.CertificateIdChange(
                                    certificate.id ?: 0
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent
                                    .CertificateNameChange(certificate.certificateName ?: "")
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.CertificateProviderChange(
                                    certificate.provider ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.CertificateIssueDateChange(
                                    certificate.issueDate ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.CertificateExpireAtChange(
                                    certificate.expiredAt ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.CertificateExpireAtChange(
                                    certificate.expiredAt ?: ""
                                )
                            )
                            model.onEvent(
                                EducationAndTrainingEvent.CertificateServerPathChanged(
                                    certificate.certificateFile ?: ""
                                )
                            )
                            isSelectCertificateForEdit.value = true
                            isSheetOpen.value = true
                            isToastShow.value = false
                        }
                    )
                }
            }
        }
    }
}
