/*
 * Holds the screen state for a job seeker's education records, training entries and certificates,
 * and turns UI events into state changes and use-case calls. onEvent is the single entry point.
 * Field-change events copy one value into the matching request object. Press events mark which
 * action ran, validate the request, require a stored password, attach it to the request, and
 * collect the use case's Resource flow into loading flags, a response object and a shared
 * errorMessage. A successful write whose response carries a success message reloads the matching
 * list, and every change replaces the one immutable state value.
 */
package presentation.profile.education_training

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import domain.model.add_certificate.AddOrUpdateCertificateRequest
import domain.model.add_certificate.AddOrUpdateCertificateResponse
import domain.model.add_certificate.DeleteCertificateRequest
import domain.model.add_training.AddOrUpdateTrainingRequest
import domain.model.add_training.AddOrUpdateTrainingResponse
import domain.model.education.gra_mas.AddOrUpdateEducationGraOrMasRequest
import domain.model.education.gra_mas.AddOrUpdateEducationGraOrMasResponse
import domain.model.education.psc_jsc.AddOrUpdateEducationPscOrJscRequest
import domain.model.education.psc_jsc.AddOrUpdateEducationPscOrJscResponse
import domain.model.education.ssc_hsc.AddOrUpdateEducationSscOrHscRequest
import domain.model.education.ssc_hsc.AddOrUpdateEducationSscOrHscResponse
import domain.usecase.education.GetJobSeekerEducationUtilsUseCase
import domain.usecase.education.GetJobSeekerEducationsUseCase
import domain.usecase.education.UpdateJobSeekerEducationGraOrMasUseCase
import domain.usecase.education.UpdateJobSeekerEducationPscOrJscUseCase
import domain.usecase.education.UpdateJobSeekerEducationSscOrHscUseCase
import domain.usecase.job_seeker_certificates.AddJobSeekerCertificatesUseCase
import domain.usecase.job_seeker_certificates.DeleteJobSeekerCertificatesUseCase
import domain.usecase.job_seeker_certificates.GetJobSeekerAllCertificatesUseCase
import domain.usecase.job_seeker_certificates.UpdateJobSeekerCertificatesUseCase
import domain.usecase.job_seeker_training.AddJobSeekerTrainingUseCase
import domain.usecase.job_seeker_training.GetJobSeekerTrainingUseCase
import domain.usecase.job_seeker_training.UpdateJobSeekerTrainingUseCase
import domain.usecase.validation.ValidateEmpty

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import models.Message

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

/**
 * Takes one use case per server operation plus a ValidateEmpty checker. The education, training
 * and certificate groups keep separate requests, responses and loading flags. They share only the
 * password, the dialog flag, the pressed-button flags and errorMessage, so a write in one group
 * can overwrite the error shown for another.
 */
class EducationAndTrainingViewModel(

    // Training
    private val addJobSeekerTrainingUseCase: AddJobSeekerTrainingUseCase,
    private val getJobSeekerTrainingUseCase: GetJobSeekerTrainingUseCase,
    private val updateJobSeekerTrainingUseCase: UpdateJobSeekerTrainingUseCase,


    // Certificate
    private val getJobSeekerAllCertificatesUseCase: GetJobSeekerAllCertificatesUseCase,
    private val addJobSeekerCertificatesUseCase: AddJobSeekerCertificatesUseCase,
    private val updateJobSeekerCertificatesUseCase: UpdateJobSeekerCertificatesUseCase,

    // Education
    private val getJobSeekerEducationUtilsUseCase: GetJobSeekerEducationUtilsUseCase,
    private val getJobSeekerEducationsUseCase: GetJobSeekerEducationsUseCase,
    private val updateJobSeekerEducationPscOrJscUseCase: UpdateJobSeekerEducationPscOrJscUseCase,
    private val updateJobSeekerEducationSscOrHscUseCase: UpdateJobSeekerEducationSscOrHscUseCase,
    private val updateJobSeekerEducationGraOrMasUseCase: UpdateJobSeekerEducationGraOrMasUseCase,

    // Delete
    private val deleteJobSeekerCertificatesUseCase: DeleteJobSeekerCertificatesUseCase,

    private val validateEmpty: ValidateEmpty


) : ViewModel() {
    /**
     * Kept private and mutable so only this class replaces the state. Every update builds a copy
     * of the whole data class, which gives Compose a new value to observe.
     */
    private var _state = mutableStateOf(EducationAndTrainingState())
    /**
     * Read-only view for the UI; a composable that reads state.value is redrawn on each
     * replacement of _state.
     */
    val state: State<EducationAndTrainingState> = _state

    /**
     * Starts four independent loads as soon as the view model is built. Each one launches its own
     * flow collection in viewModelScope, so they can finish in any order. Each sets its own
     * loading flag, but all four write the single errorMessage field, so the last error to arrive
     * is the one kept.
     */
    init {
        getEducationUtils()
        getEducations()
        getTraining()
        getCertificates()
    }

    /**
     * Change events only edit the in-progress request. Press events start validation and then
     * network work. Reset events discard a request and its error response together.
     */
    fun onEvent(event: EducationAndTrainingEvent) {
        when (event) {

            is EducationAndTrainingEvent.CertificateFileChange -> {
                // Stores the chosen file on the certificate request. isValidCertificateInfo checks
                // this field for null only when adding.
                _state.value = _state.value.copy(
                    addOrUpdateCertificateRequest = _state.value.addOrUpdateCertificateRequest.copy(
                        certificateFile = event.file
                    )
                )
            }

            is EducationAndTrainingEvent.CertificateIdChange -> {
                // The id set here selects the certificate that update and delete act on.
                // deleteCertificate reads it with !!, so it has to be set before
                // OnDeleteConfirmation arrives.
                _state.value = _state.value.copy(
                    addOrUpdateCertificateRequest = _state.value.addOrUpdateCertificateRequest.copy(
                        id = event.id
                    )
                )
            }

            is EducationAndTrainingEvent.CertificateIssueDateChange -> {
                // Keeps only the text before the first T, so a value shaped like
                // yyyy-MM-ddTHH:mm:ss is stored as yyyy-MM-dd. A value with no T is stored
                // unchanged, and an empty value stays empty.
                _state.value = _state.value.copy(
                    addOrUpdateCertificateRequest = _state.value.addOrUpdateCertificateRequest.copy(
                        issueDate = event.issueDate.split("T").first()
                    )
                )
            }

            is EducationAndTrainingEvent.CertificateNameChange -> {
                // Name is one of the two certificate fields checked with validateEmpty, on both
                // add and update.
                _state.value = _state.value.copy(
                    addOrUpdateCertificateRequest = _state.value.addOrUpdateCertificateRequest.copy(
                        certificateName = event.name
                    )
                )
            }

            is EducationAndTrainingEvent.CertificateProviderChange -> {
                // Provider is the other required text field; its error, if any, appears in
                // providerErrorMsg of the certificate response.
                _state.value = _state.value.copy(
                    addOrUpdateCertificateRequest = _state.value.addOrUpdateCertificateRequest.copy(
                        provider = event.provider
                    )
                )
            }


            is EducationAndTrainingEvent.CertificateServerPathChanged -> {

                // The server path travels in the request as given; no validation in this class
                // reads it.
                _state.value = _state.value.copy(
                    addOrUpdateCertificateRequest = _state.value.addOrUpdateCertificateRequest.copy(
                        certificateServerPath = event.url
                    )
                )

            }

            is EducationAndTrainingEvent.DeleteExperiencePressed -> if (_state.value.password == null) {
                // Only asks for the password here. When a password is already stored, this event
                // changes nothing; the removal itself runs on OnDeleteConfirmation.
                _state.value = _state.value.copy(
                    openPasswordDialog = true
                )
            }

            is EducationAndTrainingEvent.OnDeleteConfirmation -> {
                // deleteCertificate repeats the password check and returns early while a delete is
                // loading, so this branch needs no guard of its own.
                deleteCertificate()
            }

            is EducationAndTrainingEvent.CertificateExpireAtChange -> {
                // Same trimming as the issue date: only the part before the first T is kept.
                _state.value = _state.value.copy(
                    addOrUpdateCertificateRequest = _state.value.addOrUpdateCertificateRequest.copy(
                        expiredAt = event.expireAt.split("T").first()
                    )
                )
            }


            is EducationAndTrainingEvent.TrainingCourseTitleChange -> {

                // Course title is required by isTrainingValidate; its message comes back in
                // courseTitleErrorMsg.
                _state.value = _state.value.copy(
                    addOrUpdateTrainingRequest = _state.value.addOrUpdateTrainingRequest.copy(
                        courseTitle = event.title
                    )
                )

            }

            is EducationAndTrainingEvent.TrainingDescriptionChange -> {

                // The description is one of the five training fields that must be non-empty before
                // add or update continues.
                _state.value = _state.value.copy(
                    addOrUpdateTrainingRequest = _state.value.addOrUpdateTrainingRequest.copy(
                        courseDescription = event.description
                    )
                )
            }

            is EducationAndTrainingEvent.TrainingEndingDateChange -> {
                // Trimmed to the part before the first T like the other dates. Training dates,
                // unlike certificate dates, are checked for emptiness before submitting.
                _state.value = _state.value.copy(
                    addOrUpdateTrainingRequest = _state.value.addOrUpdateTrainingRequest.copy(
                        endingDate = event.endingDate.split("T").first()
                    )
                )


            }

            is EducationAndTrainingEvent.TrainingIdChange -> {

                // The id sits in the same request object used for both add and update, so the
                // update use case receives it as part of that request.
                _state.value = _state.value.copy(
                    addOrUpdateTrainingRequest = _state.value.addOrUpdateTrainingRequest.copy(
                        id = event.id
                    )
                )

            }

            is EducationAndTrainingEvent.TrainingInstituteNameChange -> {

                // Institute name is required and stored as text, while the graduation or masters
                // form stores an institute id.
                _state.value = _state.value.copy(
                    addOrUpdateTrainingRequest = _state.value.addOrUpdateTrainingRequest.copy(
                        instituteName = event.instituteName
                    )
                )

            }

            is EducationAndTrainingEvent.TrainingStartingDateChange -> {
                // Trimmed the same way. No check in this class compares the starting date with the
                // ending date.
                _state.value = _state.value.copy(
                    addOrUpdateTrainingRequest = _state.value.addOrUpdateTrainingRequest.copy(
                        startingDate = event.startingDate.split("T").first()
                    )
                )
            }

            // Replaces both the training request and its response with defaults, so entered values
            // and field errors clear together, for example before the form opens for a new entry.
            EducationAndTrainingEvent.ResetSelectedTraining -> {
                _state.value = _state.value.copy(
                    addOrUpdateTrainingRequest = AddOrUpdateTrainingRequest(),
                    addOrUpdateTrainingResponse = AddOrUpdateTrainingResponse()
                )
            }

            EducationAndTrainingEvent.TrainingAddPressed -> {

                // Every press sets its own flag to true and all the others to null, so at most one
                // flag shows which action ran last.
                _state.value = _state.value.copy(
                    isPscOrJscUpdateButtonPressed = null,
                    isSscOrHscUpdateButtonPressed = null,
                    isGraOrMasUpdateButtonPressed = null,
                    isCertificateUpdateButtonPressed = null,
                    isTrainingAddButtonPressed = true,
                    isUpdateButtonPressed = null,
                    isCertificateAddButtonPressed = null
                )

                // addTraining validates and may stop to ask for a password; the flag set above
                // stays true whether it proceeds or stops early.
                addTraining()
            }

            EducationAndTrainingEvent.TrainingUpdatePressed -> {
                // Training updates use the generic isUpdateButtonPressed flag, while the other
                // forms each have a flag named for them.
                _state.value = _state.value.copy(
                    isPscOrJscUpdateButtonPressed = null,
                    isSscOrHscUpdateButtonPressed = null,
                    isGraOrMasUpdateButtonPressed = null,
                    isCertificateUpdateButtonPressed = null,
                    isTrainingAddButtonPressed = null,
                    isUpdateButtonPressed = true,
                    isCertificateAddButtonPressed = null
                )
                // Runs the same validation as add, then calls the update use case with the same
                // request object.
                updateTraining()
            }

            // Certificate
            EducationAndTrainingEvent.ResetSelectedCertificate -> {
                // Clears the certificate form and its errors; the selected id goes too, because it
                // lives in the request.
                _state.value = _state.value.copy(
                    addOrUpdateCertificateRequest = AddOrUpdateCertificateRequest(),
                    addOrUpdateCertificateResponse = AddOrUpdateCertificateResponse()
                )
            }
            EducationAndTrainingEvent.CertificateAddPressed -> {
                _state.value = _state.value.copy(
                    isPscOrJscUpdateButtonPressed = null,
                    isSscOrHscUpdateButtonPressed = null,
                    isGraOrMasUpdateButtonPressed = null,
                    isCertificateUpdateButtonPressed = null,
                    isTrainingAddButtonPressed = null,
                    isUpdateButtonPressed = null,
                    isCertificateAddButtonPressed = true
                )
                // addCertificates calls validation with isUpdate false, so a file must be chosen.
                addCertificates()
            }
            EducationAndTrainingEvent.CertificateUpdatePressed -> {
                _state.value = _state.value.copy(
                    isPscOrJscUpdateButtonPressed = null,
                    isSscOrHscUpdateButtonPressed = null,
                    isGraOrMasUpdateButtonPressed = null,
                    isCertificateUpdateButtonPressed = true,
                    isTrainingAddButtonPressed = null,
                    isUpdateButtonPressed = null,
                    isCertificateAddButtonPressed = null
                )
                // Update skips the file check, so an edit can be sent without choosing a new file.
                updateCertificates()

            }

            // Psc or Jsc
            is EducationAndTrainingEvent.PscOrJscExamLevelChange -> {
                // Exam level is stored but is not among the fields updatePscOrJsc validates.
                _state.value = _state.value.copy(
                    pscOrJscRequest = _state.value.pscOrJscRequest.copy(
                        examLevel = event.examLevel
                    )
                )
            }

            is EducationAndTrainingEvent.PscOrJscPassingYearChange -> {
                // Passing year is held as text and checked only for emptiness, not for format or
                // range.
                _state.value = _state.value.copy(
                    pscOrJscRequest = _state.value.pscOrJscRequest.copy(
                        passingYear = event.passingYear
                    )
                )
            }

            is EducationAndTrainingEvent.PscOrJscRegistrationChange -> {
                // Registration, roll, school name and passing year are the four PSC or JSC fields
                // that validation requires.
                _state.value = _state.value.copy(
                    pscOrJscRequest = _state.value.pscOrJscRequest.copy(
                        registration = event.registration
                    )
                )
            }

            is EducationAndTrainingEvent.PscOrJscRollChange -> {
                _state.value = _state.value.copy(
                    pscOrJscRequest = _state.value.pscOrJscRequest.copy(
                        roll = event.roll
                    )
                )
            }

            is EducationAndTrainingEvent.PscOrJscSchoolNameChange -> {
                _state.value = _state.value.copy(
                    pscOrJscRequest = _state.value.pscOrJscRequest.copy(
                        schoolName = event.schoolName
                    )
                )
            }

            // Discards the PSC or JSC entries and any field errors in one replacement.
            EducationAndTrainingEvent.ResetPscOrJsc -> {
                _state.value = _state.value.copy(
                    pscOrJscRequest = AddOrUpdateEducationPscOrJscRequest(),
                    pscOrJscResponse = AddOrUpdateEducationPscOrJscResponse()
                )
            }

            EducationAndTrainingEvent.PscOrJscUpdatePressed -> {
                _state.value = _state.value.copy(
                    isPscOrJscUpdateButtonPressed = true,
                    isSscOrHscUpdateButtonPressed = null,
                    isGraOrMasUpdateButtonPressed = null,
                    isCertificateUpdateButtonPressed = null,
                    isTrainingAddButtonPressed = null,
                    isUpdateButtonPressed = null,
                    isCertificateAddButtonPressed = null
                )
                // Validates four fields, then needs a stored password before it calls the use
                // case.
                updatePscOrJsc()
            }

            // Ssc or Hsc
            is EducationAndTrainingEvent.SscOrHscExamLevelChange -> {
                // Exam level is kept on the request but is not validated in updateSscOrHsc.
                _state.value = _state.value.copy(
                    sscOrHscRequest = _state.value.sscOrHscRequest.copy(
                        examLevel = event.examLevel
                    )
                )
            }

            is EducationAndTrainingEvent.SscOrHscPassingYearChange -> {
                _state.value = _state.value.copy(
                    sscOrHscRequest = _state.value.sscOrHscRequest.copy(
                        passingYear = event.passingYear
                    )
                )
            }

            is EducationAndTrainingEvent.SscOrHscRegistrationChange -> {
                _state.value = _state.value.copy(
                    sscOrHscRequest = _state.value.sscOrHscRequest.copy(
                        registration = event.registration
                    )
                )
            }

            is EducationAndTrainingEvent.SscOrHscRollChange -> {
                _state.value = _state.value.copy(
                    sscOrHscRequest = _state.value.sscOrHscRequest.copy(
                        roll = event.roll
                    )
                )
            }

            is EducationAndTrainingEvent.SscOrHscSchoolNameChange -> {
                _state.value = _state.value.copy(
                    sscOrHscRequest = _state.value.sscOrHscRequest.copy(
                        schoolName = event.schoolName
                    )
                )
            }

            is EducationAndTrainingEvent.SscOrHscBoardIdChange -> {
                // Board, exam, group and result type are ids, checked with executeNumber rather
                // than the text check.
                _state.value = _state.value.copy(
                    sscOrHscRequest = _state.value.sscOrHscRequest.copy(
                        boardId = event.id
                    )
                )
            }

            is EducationAndTrainingEvent.SscOrHscExamIdChange -> {
                _state.value = _state.value.copy(
                    sscOrHscRequest = _state.value.sscOrHscRequest.copy(
                        examId = event.id
                    )
                )
            }

            is EducationAndTrainingEvent.SscOrHscGroupIdChange -> {
                _state.value = _state.value.copy(
                    sscOrHscRequest = _state.value.sscOrHscRequest.copy(
                        groupId = event.id
                    )
                )
            }

            is EducationAndTrainingEvent.SscOrHscResultChange -> {
                // Result is text and is validated with execute, while resultType below is an id.
                _state.value = _state.value.copy(
                    sscOrHscRequest = _state.value.sscOrHscRequest.copy(
                        result = event.result
                    )
                )
            }

            is EducationAndTrainingEvent.SscOrHscResultTypeChange -> {
                _state.value = _state.value.copy(
                    sscOrHscRequest = _state.value.sscOrHscRequest.copy(
                        resultType = event.id
                    )
                )
            }

            // Discards the SSC or HSC entries together with their field errors.
            EducationAndTrainingEvent.ResetSscOrHsc -> {
                _state.value = _state.value.copy(
                    sscOrHscRequest = AddOrUpdateEducationSscOrHscRequest(),
                    sscOrHscResponse = AddOrUpdateEducationSscOrHscResponse()
                )
            }

            EducationAndTrainingEvent.SscOrHscUpdatePressed -> {
                _state.value = _state.value.copy(
                    isPscOrJscUpdateButtonPressed = null,
                    isSscOrHscUpdateButtonPressed = true,
                    isGraOrMasUpdateButtonPressed = null,
                    isCertificateUpdateButtonPressed = null,
                    isTrainingAddButtonPressed = null,
                    isUpdateButtonPressed = null,
                    isCertificateAddButtonPressed = null
                )
                // Validates nine fields before the password check and the call.
                updateSscOrHsc()
            }

            // Gra or Mas
            is EducationAndTrainingEvent.GraOrMasExamIdChange -> {
                // Exam id and result type are the only ids checked for graduation or masters;
                // subject, duration and institute are sent as entered.
                _state.value = _state.value.copy(
                    graOrMasRequest = _state.value.graOrMasRequest.copy(
                        examId = event.id
                    )
                )
            }
            is EducationAndTrainingEvent.GraOrMasExamLevelChange -> {
                _state.value = _state.value.copy(
                    graOrMasRequest = _state.value.graOrMasRequest.copy(
                        examLevel = event.examLevel
                    )
                )
            }
            is EducationAndTrainingEvent.GraOrMasPassingYearChange -> {
                _state.value = _state.value.copy(
                    graOrMasRequest = _state.value.graOrMasRequest.copy(
                        passingYear = event.passingYear
                    )
                )
            }
            is EducationAndTrainingEvent.GraOrMasResultChange -> {
                _state.value = _state.value.copy(
                    graOrMasRequest = _state.value.graOrMasRequest.copy(
                        result = event.result
                    )
                )
            }
            is EducationAndTrainingEvent.GraOrMasResultTypeChange -> {
                _state.value = _state.value.copy(
                    graOrMasRequest = _state.value.graOrMasRequest.copy(
                        resultType = event.id
                    )
                )
            }
            is EducationAndTrainingEvent.GraOrMasSubjectIdChange -> {
                _state.value = _state.value.copy(
                    graOrMasRequest = _state.value.graOrMasRequest.copy(
                        subjectId = event.id
                    )
                )
            }
            is EducationAndTrainingEvent.GraOrMasDurationChange -> {
                _state.value = _state.value.copy(
                    graOrMasRequest = _state.value.graOrMasRequest.copy(
                        duration = event.duration
                    )
                )
            }
            is EducationAndTrainingEvent.GraOrMasInstituteNameChange -> {
                // Stores the event's id into instituteId of the request.
                _state.value = _state.value.copy(
                    graOrMasRequest = _state.value.graOrMasRequest.copy(
                        instituteId = event.id
                    )
                )
            }

            // Discards the graduation or masters entries together with their field errors.
            EducationAndTrainingEvent.ResetGraOrMas -> {
                _state.value = _state.value.copy(
                    graOrMasRequest = AddOrUpdateEducationGraOrMasRequest(),
                    graOrMasResponse = AddOrUpdateEducationGraOrMasResponse()
                )
            }

            EducationAndTrainingEvent.GraOrMasUpdatePressed -> {
                _state.value = _state.value.copy(
                    isPscOrJscUpdateButtonPressed = null,
                    isSscOrHscUpdateButtonPressed = null,
                    isGraOrMasUpdateButtonPressed = true,
                    isCertificateUpdateButtonPressed = null,
                    isTrainingAddButtonPressed = null,
                    isUpdateButtonPressed = null,
                    isCertificateAddButtonPressed = null
                )
                // Validates four fields, then follows the same password and call sequence as the
                // other education updates.
                updateGraOrMas()
            }

            // Password dialog
            is EducationAndTrainingEvent.SetPassword -> {
                // Stores the password entered in the dialog. Nothing here restarts the submission
                // that opened the dialog, so the press event has to be sent again. After that, the
                // null checks pass and the password is copied into the request.
                _state.value = _state.value.copy(
                    password = event.password
                )
            }

            is EducationAndTrainingEvent.PasswordDialogChanged -> {
                // Lets the UI open or close the dialog; the submit methods only ever set it to
                // true.
                _state.value = _state.value.copy(
                    openPasswordDialog = event.isShow
                )
            }


        }
    }

    // Utils
    private fun getEducationUtils() {
        // Clears any earlier error before the load so that a stale message is not shown while this
        // request runs.
        _state.value = _state.value.copy(
            errorMessage = null
        )
        // Collects in viewModelScope, so collection ends when the view model is cleared. Loading
        // turns the flag on; Success and Error both turn it off, with data or a message.
        getJobSeekerEducationUtilsUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isLoadingEducationUtils = false,
                        errorMessage = result.message

                    )
                }

                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingEducationUtils = true
                    )
                }

                is Resource.Success -> {
                    // educationUtils is stored as returned, with no fallback, unlike the training
                    // and certificate lists, which fall back to an empty list.
                    _state.value = _state.value.copy(
                        isLoadingEducationUtils = false, educationUtils = result.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    // Education
    private fun getEducations() {
        // Same error reset as the utils load; the two loads run at the same time and share
        // errorMessage.
        _state.value = _state.value.copy(
            errorMessage = null
        )
        getJobSeekerEducationsUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isLoadingEducation = false,
                        errorMessage = result.message

                    )
                }

                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingEducation = true
                    )
                }

                is Resource.Success -> {
                    // educationInfoDetails is replaced as returned; the three education updates
                    // call this method again to refresh it after a success.
                    _state.value = _state.value.copy(
                        isLoadingEducation = false, educationInfoDetails = result.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    // Psc or Jsc
    private fun updatePscOrJsc() {
        // Validation runs on the current request before anything else; each check returns a
        // message or null.
        val registrationError =
            validateEmpty.execute(_state.value.pscOrJscRequest.registration)
        val rollError = validateEmpty.execute(_state.value.pscOrJscRequest.roll)
        val schoolNameError = validateEmpty.execute(_state.value.pscOrJscRequest.schoolName)
        val passingYearError = validateEmpty.execute(_state.value.pscOrJscRequest.passingYear)

        val errorList = listOf(
            registrationError,
            rollError,
            schoolNameError,
            passingYearError
        )

        // Any non-null message stops the submit. All four messages are written at once, so fields
        // that now pass get null and lose any earlier error.
        if (errorList.any { it != null }) {
            _state.value = _state.value.copy(
                pscOrJscResponse = AddOrUpdateEducationPscOrJscResponse(
                    registrationErrorMsg = registrationError,
                    rollErrorMsg = rollError,
                    schoolNameErrorMsg = schoolNameError,
                    passingYearErrorMsg = passingYearError
                )
            )

            return
        }
        // Once validation passes, old field errors and the shared error are cleared before the
        // password check, so the dialog does not open over stale errors.
        _state.value = _state.value.copy(
            pscOrJscResponse = AddOrUpdateEducationPscOrJscResponse(),
            errorMessage = null
        )

        // Without a stored password the method opens the dialog and stops, so no request is sent.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(
                openPasswordDialog = true
            )
            return
        }

        // The password is copied into the request held in state; the null check above guarantees
        // the !! holds, and the value stays in the request for later submissions of this form.
        _state.value = _state.value.copy(
            pscOrJscRequest = _state.value.pscOrJscRequest.copy(
                password = _state.value.password!!

            )
        )
        // Each call launches a new collection, and no loading check guards this path, so a second
        // press while a request runs starts another one. isLoadingUpdateEducation is shared by all
        // three education updates.
        updateJobSeekerEducationPscOrJscUseCase.invoke(_state.value.pscOrJscRequest).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isLoadingUpdateEducation = false,
                        errorMessage = result.message
                    )
                }

                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingUpdateEducation = true
                    )
                }

                is Resource.Success -> {
                    // A Success without data leaves an empty response. Its null successMsg then
                    // skips the reload below.
                    _state.value = _state.value.copy(
                        isLoadingUpdateEducation = false,
                        pscOrJscResponse = result.data
                            ?: AddOrUpdateEducationPscOrJscResponse()
                    )

                    // Only a response that carries successMsg triggers getEducations, which
                    // refreshes educationInfoDetails.
                    if (_state.value.pscOrJscResponse.successMsg != null) {
                        getEducations()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    // Ssc or Hsc
    private fun updateSscOrHsc() {
        // Nine checks: five text values use execute and four ids use executeNumber.
        val registrationError =
            validateEmpty.execute(_state.value.sscOrHscRequest.registration)
        val rollError = validateEmpty.execute(_state.value.sscOrHscRequest.roll)
        val schoolNameError = validateEmpty.execute(_state.value.sscOrHscRequest.schoolName)
        val passingYearError = validateEmpty.execute(_state.value.sscOrHscRequest.passingYear)
        val boardIdError = validateEmpty.executeNumber(_state.value.sscOrHscRequest.boardId)
        val examIdError = validateEmpty.executeNumber(_state.value.sscOrHscRequest.examId)
        val groupIdError = validateEmpty.executeNumber(_state.value.sscOrHscRequest.groupId)
        val resultTypeError = validateEmpty.executeNumber(_state.value.sscOrHscRequest.resultType)
        val resultError = validateEmpty.execute(_state.value.sscOrHscRequest.result)

        val errorList = listOf(
            registrationError,
            rollError,
            schoolNameError,
            passingYearError,
            boardIdError,
            examIdError,
            groupIdError,
            resultTypeError,
            resultError
        )

        // Every error field of the response is replaced, including nulls for fields that now pass.
        if (errorList.any { it != null }) {
            _state.value = _state.value.copy(
                sscOrHscResponse = AddOrUpdateEducationSscOrHscResponse(
                    registrationErrorMsg = registrationError,
                    rollErrorMsg = rollError,
                    schoolNameErrorMsg = schoolNameError,
                    passingYearErrorMsg = passingYearError,
                    examIdErrorMsg = examIdError,
                    groupIdErrorMsg = groupIdError,
                    boardIdErrorMsg = boardIdError,
                    resultErrorMsg = resultError,
                    resultTypeErrorMsg = resultTypeError
                )
            )

            return
        }
        // Clears field errors and the shared error only after all nine checks pass.
        _state.value = _state.value.copy(
            sscOrHscResponse = AddOrUpdateEducationSscOrHscResponse(),
            errorMessage = null
        )

        // No request is sent until a password exists; the dialog opens instead.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(
                openPasswordDialog = true
            )
            return
        }

        // Attaches the stored password to the request right before the call, so the call sees the
        // newest value.
        _state.value = _state.value.copy(
            sscOrHscRequest = _state.value.sscOrHscRequest.copy(
                password = _state.value.password!!

            )
        )
        // Shares isLoadingUpdateEducation with the other two education updates, so the flag
        // reflects whichever update emitted last.
        updateJobSeekerEducationSscOrHscUseCase.invoke(_state.value.sscOrHscRequest)
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            isLoadingUpdateEducation = false,
                            errorMessage = result.message
                        )
                    }

                    is Resource.Loading -> {
                        _state.value = _state.value.copy(
                            isLoadingUpdateEducation = true
                        )
                    }

                    is Resource.Success -> {
                        // A Success without data becomes an empty response, which has no
                        // successMsg.
                        _state.value = _state.value.copy(
                            isLoadingUpdateEducation = false,
                            sscOrHscResponse = result.data
                                ?: AddOrUpdateEducationSscOrHscResponse()
                        )

                        // Reloads the education details only when the server response carries
                        // successMsg.
                        if (_state.value.sscOrHscResponse.successMsg != null) {
                            getEducations()
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    // Gra or Mas
    private fun updateGraOrMas() {
        // Only four fields are validated here; exam level, subject, duration and institute are
        // sent as entered.
        val passingYearError = validateEmpty.execute(_state.value.graOrMasRequest.passingYear)
        val examIdError = validateEmpty.executeNumber(_state.value.graOrMasRequest.examId)
        val resultTypeError = validateEmpty.executeNumber(_state.value.graOrMasRequest.resultType)
        val resultError = validateEmpty.execute(_state.value.graOrMasRequest.result)

        val errorList = listOf(
            passingYearError,
            examIdError,
            resultTypeError,
            resultError
        )

        // Writes all four messages together, so an earlier error on a field that now passes is
        // cleared.
        if (errorList.any { it != null }) {
            _state.value = _state.value.copy(
                graOrMasResponse = AddOrUpdateEducationGraOrMasResponse(
                    passingYearErrorMsg = passingYearError,
                    examIdErrorMsg = examIdError,
                    resultErrorMsg = resultError,
                    resultTypeErrorMsg = resultTypeError
                )
            )

            return
        }

        // Reached only when all four checks pass; clears the old field errors and the shared
        // error.
        _state.value = _state.value.copy(
            graOrMasResponse = AddOrUpdateEducationGraOrMasResponse(),
            errorMessage = null
        )

        // Opens the password dialog and returns when no password is stored.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(
                openPasswordDialog = true
            )
            return
        }

        // Copies the stored password into the request kept in state before calling the use case.
        _state.value = _state.value.copy(
            graOrMasRequest = _state.value.graOrMasRequest.copy(
                password = _state.value.password!!

            )
        )
        // Uses the same loading flag as the PSC or JSC and SSC or HSC updates.
        updateJobSeekerEducationGraOrMasUseCase.invoke(_state.value.graOrMasRequest)
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            isLoadingUpdateEducation = false,
                            errorMessage = result.message
                        )
                    }

                    is Resource.Loading -> {
                        _state.value = _state.value.copy(
                            isLoadingUpdateEducation = true
                        )
                    }

                    is Resource.Success -> {
                        // Falls back to an empty response when Success carries no data.
                        _state.value = _state.value.copy(
                            isLoadingUpdateEducation = false,
                            graOrMasResponse = result.data
                                ?: AddOrUpdateEducationGraOrMasResponse()
                        )

                        // A successMsg in the response triggers a reload of education details.
                        if (_state.value.graOrMasResponse.successMsg != null) {
                            getEducations()
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    // Training
    private fun getTraining() {

        // Clears the shared error before loading; runs both at init and after a successful
        // training add or update.
        _state.value = _state.value.copy(
            errorMessage = null
        )
        getJobSeekerTrainingUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isTrainingLoading = false,
                        errorMessage = result.message
                    )
                }

                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isTrainingLoading = true
                    )
                }

                is Resource.Success -> {
                    // A Success with no data becomes an empty list, so jobSeekerTraining is never
                    // set to null here.
                    _state.value = _state.value.copy(
                        isTrainingLoading = false,
                        jobSeekerTraining = result.data ?: emptyList()
                    )
                }
            }
        }.launchIn(viewModelScope)
    }




    /**
     * Checks the five training fields and, on failure, writes all five messages into the response.
     * On success it leaves the response untouched, which is why both callers reset it next.
     * Returns true only when every check passed.
     */
    private fun isTrainingValidate(): Boolean {

        val titleError =
            validateEmpty.execute(_state.value.addOrUpdateTrainingRequest.courseTitle)
        val instituteNameError =
            validateEmpty.execute(_state.value.addOrUpdateTrainingRequest.instituteName)
        val startingDateError =
            validateEmpty.execute(_state.value.addOrUpdateTrainingRequest.startingDate)
        val endingDateError = validateEmpty.execute(_state.value.addOrUpdateTrainingRequest.endingDate)
        val descriptionError =
            validateEmpty.execute(_state.value.addOrUpdateTrainingRequest.courseDescription)


        val errorList = listOf(
            titleError,
            instituteNameError,
            startingDateError,
            endingDateError,
            descriptionError
        )

        // A single non-null message is enough to fail the whole form.
        val hasErrors = errorList.any { it != null }

        if (hasErrors) {
            _state.value = _state.value.copy(
                addOrUpdateTrainingResponse = AddOrUpdateTrainingResponse(
                    courseTitleErrorMsg = titleError,
                    instituteNameErrorMsg = instituteNameError,
                    endingDateErrorMsg = endingDateError,
                    startingDateErrorMsg = startingDateError,
                    courseDescriptionErrorMsg = descriptionError
                )
            )
        }

        // Callers stop on false; the messages written above stay in state for the form to show.
        return !hasErrors
    }

    /**
     * Validation first, then the password, then the call. An early return at either step leaves no
     * request in flight.
     */
    private fun addTraining() {
        val isValidData = isTrainingValidate()

        if (!isValidData) {
            return
        }

        // The response is reset here because validation leaves it unchanged when it passes.
        _state.value = _state.value.copy(
            addOrUpdateTrainingResponse = AddOrUpdateTrainingResponse(),
            errorMessage = null
        )

        // Without a password the dialog opens and the add stops; it has to be pressed again once
        // the password is set.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(
                openPasswordDialog = true
            )
            return
        }

        // The null check above guarantees the !!; the password stays in the request held in state.
        _state.value = _state.value.copy(
            addOrUpdateTrainingRequest = _state.value.addOrUpdateTrainingRequest.copy(
                password = _state.value.password!!

            )
        )

        // Add and update share isAddOrUpdateTrainingLoading and addOrUpdateTrainingResponse, so
        // the UI cannot tell them apart by these fields alone.
        addJobSeekerTrainingUseCase.invoke(_state.value.addOrUpdateTrainingRequest).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isAddOrUpdateTrainingLoading = false,
                        errorMessage = result.message
                    )
                }

                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isAddOrUpdateTrainingLoading = true
                    )
                }

                is Resource.Success -> {
                    // Success without data becomes an empty response, whose null successMsg skips
                    // the reload.
                    _state.value = _state.value.copy(
                        isAddOrUpdateTrainingLoading = false,
                        addOrUpdateTrainingResponse = result.data ?: AddOrUpdateTrainingResponse()
                    )
                    // A successMsg leads to getTraining, which replaces jobSeekerTraining with
                    // fresh data.
                    if (_state.value.addOrUpdateTrainingResponse.successMsg != null) {
                        getTraining()
                    }
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Follows the same steps as addTraining and differs only in the use case it calls.
     */
    private fun updateTraining() {
        val isValidData = isTrainingValidate()

        if (!isValidData) {
            return
        }

        // Clears stale field errors and the shared error after validation passes.
        _state.value = _state.value.copy(
            addOrUpdateTrainingResponse = AddOrUpdateTrainingResponse(),
            errorMessage = null
        )

        // Stops and asks for a password when none is stored.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(
                openPasswordDialog = true
            )
            return
        }

        // Attaches the stored password to the request in state before sending it.
        _state.value = _state.value.copy(
            addOrUpdateTrainingRequest = _state.value.addOrUpdateTrainingRequest.copy(
                password = _state.value.password!!

            )
        )

        // A new collection is launched on every call that gets this far.
        updateJobSeekerTrainingUseCase.invoke(_state.value.addOrUpdateTrainingRequest)
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            isAddOrUpdateTrainingLoading = false,
                            errorMessage = result.message
                        )
                    }

                    is Resource.Loading -> {
                        _state.value = _state.value.copy(
                            isAddOrUpdateTrainingLoading = true
                        )
                    }

                    is Resource.Success -> {
                        // An empty response stands in when Success has no data.
                        _state.value = _state.value.copy(
                            isAddOrUpdateTrainingLoading = false,
                            addOrUpdateTrainingResponse = result.data ?: AddOrUpdateTrainingResponse()
                        )
                        // Reloads the training list only when the response carries successMsg.
                        if (_state.value.addOrUpdateTrainingResponse.successMsg != null) {
                            getTraining()
                        }
                    }
                }
            }.launchIn(viewModelScope)

    }



    // Certificate
    private fun getCertificates() {


        // Clears the shared error before loading; runs at init and after each successful
        // certificate add, update or delete.
        _state.value = _state.value.copy(
            errorMessage = null
        )

        getJobSeekerAllCertificatesUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isLoadingCertificate = false,
                        errorMessage = result.message
                    )
                }

                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingCertificate = true
                    )
                }

                is Resource.Success -> {
                    // A Success with no data becomes an empty list, so jobSeekerCertificate is
                    // never set to null here.
                    _state.value = _state.value.copy(
                        isLoadingCertificate = false,
                        jobSeekerCertificate = result.data ?: emptyList()
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Checks name and provider on every call. A file is required only when isUpdate is false. For
     * example, an update with name and provider filled passes whether or not a file was chosen. On
     * failure it writes all five messages into the response; on success it leaves the response
     * unchanged and returns true.
     */
    private fun isValidCertificateInfo(isUpdate: Boolean): Boolean {

        val nameError =
            validateEmpty.execute(_state.value.addOrUpdateCertificateRequest.certificateName)
        val providerError = validateEmpty.execute(_state.value.addOrUpdateCertificateRequest.provider)
        // Dates are not validated
        val issueDateError: Message? = null
        val expireAtError: Message? = null
        // When adding without a file, the error comes from validateEmpty.execute on an empty
        // string; an update never reports a file error.
        val certificatePathError = if (isUpdate) {
            null
        } else {
            if (_state.value.addOrUpdateCertificateRequest.certificateFile == null) {
                validateEmpty.execute("")
            } else {
                null
            }
        }
        val errorList = listOf(
            nameError,
            providerError,
            issueDateError,
            expireAtError,
            certificatePathError
        )
        // Any non-null entry, including the file check, fails the form.
        val hasErrors = errorList.any { it != null }

        if (hasErrors) {
            _state.value = _state.value.copy(
                addOrUpdateCertificateResponse = AddOrUpdateCertificateResponse(
                    certificateNameErrorMsg = nameError,
                    providerErrorMsg = providerError,
                    issueDateErrorMsg = issueDateError,
                    expiredAtErrorMsg = expireAtError,
                    certificateFileErrorMsg = certificatePathError
                )
            )
        }
        // Callers stop on false; the messages written above remain in state.
        return !hasErrors
    }

    private fun addCertificates() {

        // false selects the add rules, under which a file must be present.
        val isValid = isValidCertificateInfo(false)
        if (!isValid) {
            return
        }

        // The response is reset here because validation does not clear it when it passes.
        _state.value = _state.value.copy(
            addOrUpdateCertificateResponse = AddOrUpdateCertificateResponse(),
            errorMessage = null
        )

        // Without a stored password the add stops and the dialog opens.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(
                openPasswordDialog = true
            )
            return
        }

        // Copies the password into the request held in state; the check above guarantees the !!.
        _state.value = _state.value.copy(
            addOrUpdateCertificateRequest = _state.value.addOrUpdateCertificateRequest.copy(
                password = _state.value.password!!

            )
        )

        // isLoadingAddCertificate is used by both add and update, and no loading check prevents a
        // second request while one runs.
        addJobSeekerCertificatesUseCase.invoke(_state.value.addOrUpdateCertificateRequest)
            .onEach {
                when (it) {
                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            isLoadingAddCertificate = false,
                            errorMessage = it.message
                        )
                    }

                    is Resource.Loading -> {
                        _state.value = _state.value.copy(
                            isLoadingAddCertificate = true
                        )
                    }

                    is Resource.Success -> {
                        // Falls back to an empty response when Success carries no data.
                        _state.value = _state.value.copy(
                            isLoadingAddCertificate = false,
                            addOrUpdateCertificateResponse = it.data
                                ?: AddOrUpdateCertificateResponse()

                        )
                        // A successMsg triggers getCertificates to refresh jobSeekerCertificate.
                        if (_state.value.addOrUpdateCertificateResponse.successMsg != null) {
                            getCertificates()
                        }

                    }
                }
            }
            .launchIn(viewModelScope)
    }


    private fun updateCertificates() {

        // true selects the update rules, which skip the file requirement.
        val isValid = isValidCertificateInfo(true)
        if (!isValid) {
            return
        }

        // Clears field errors and the shared error once validation passes.
        _state.value = _state.value.copy(
            addOrUpdateCertificateResponse = AddOrUpdateCertificateResponse(),
            errorMessage = null
        )

        // Stops and opens the dialog when no password is stored.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(
                openPasswordDialog = true
            )
            return
        }

        // Attaches the stored password to the request before the call.
        _state.value = _state.value.copy(
            addOrUpdateCertificateRequest = _state.value.addOrUpdateCertificateRequest.copy(
                password = _state.value.password!!

            )
        )

        // Sends the whole request, including the id set by CertificateIdChange and any new file.
        updateJobSeekerCertificatesUseCase.invoke(_state.value.addOrUpdateCertificateRequest)
            .onEach {
                when (it) {
                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            isLoadingAddCertificate = false,
                            errorMessage = it.message
                        )
                    }

                    is Resource.Loading -> {
                        _state.value = _state.value.copy(
                            isLoadingAddCertificate = true
                        )
                    }

                    is Resource.Success -> {
                        // Shares the response field with add, so its messages appear in the same
                        // place.
                        _state.value = _state.value.copy(
                            isLoadingAddCertificate = false,
                            addOrUpdateCertificateResponse = it.data
                                ?: AddOrUpdateCertificateResponse()

                        )
                        // Reloads certificates only when the response carries successMsg.
                        if (_state.value.addOrUpdateCertificateResponse.successMsg != null) {
                            getCertificates()
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Unlike the other writes, this one returns early while isLoadingDeleteCertificate is true.
     * That flag turns true only when the flow emits Loading.
     */
    private fun deleteCertificate() {

        if (_state.value.isLoadingDeleteCertificate) {
            return
        }

        // Without a password the delete stops and the dialog opens; the confirmation has to be
        // sent again later.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(
                openPasswordDialog = true
            )
            return
        }

        // Built before the form reset below, because the reset drops the id. A null id throws at
        // the !!.
        val deleteCertificateRequest = DeleteCertificateRequest(
            id = _state.value.addOrUpdateCertificateRequest.id!!,
            password = _state.value.password!!

        )

        // Clears the form before the call, so after a failed delete the form holds no selection
        // and the certificate must be picked again to retry.
        _state.value = _state.value.copy(
            addOrUpdateCertificateRequest = AddOrUpdateCertificateRequest(),
            addOrUpdateCertificateResponse = AddOrUpdateCertificateResponse(),
            errorMessage = null
        )

        // The request built above is passed directly, so later form edits do not affect this call.
        deleteJobSeekerCertificatesUseCase.invoke(deleteCertificateRequest)
            .onEach {
                when (it) {
                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            isLoadingDeleteCertificate = false,
                            errorMessage = it.message
                        )
                    }

                    is Resource.Loading -> {
                        _state.value = _state.value.copy(
                            isLoadingDeleteCertificate = true
                        )
                    }

                    is Resource.Success -> {
                        // The delete response is stored in addOrUpdateCertificateResponse, the
                        // same field the add and update forms use for their messages.
                        _state.value = _state.value.copy(
                            isLoadingDeleteCertificate = false,
                            addOrUpdateCertificateResponse = it.data
                                ?: AddOrUpdateCertificateResponse()

                        )
                        // A successMsg reloads the certificate list so that the removed entry
                        // disappears.
                        if (_state.value.addOrUpdateCertificateResponse.successMsg != null) {
                            getCertificates()
                        }

                    }
                }
            }
            .launchIn(viewModelScope)
    }


}
