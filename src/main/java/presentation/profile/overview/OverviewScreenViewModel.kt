/*
 * Backs a job seeker's profile overview screen. It loads the stored profile, copies it into
 * editable screen state, checks edits and file picks, and sends the changes. The stored profile in
 * _jobSeekerDetails is the baseline that SaveChangePressed compares against: a changed email first
 * gets an email OTP, a changed phone gets a phone OTP, and otherwise the update goes straight out.
 * VerifyOtpSubmit then either confirms the phone change through updatePhone, which calls update
 * after a clean result, or calls update directly. update validates every field, requires the OTP
 * while its field shows and asks for a password, and after a 200 or 201 reply it reloads the
 * profile.
 */
package presentation.profile.overview

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.utils.Resource

import domain.model.profile.overview.JobSeekerProfileDetails
import domain.model.profile.overview.PhoneChangeOtpRequest
import domain.model.profile.overview.PhoneUpdateRequest
import domain.model.profile.overview.ProfileUpdateRequest
import domain.model.profile.overview.ProfileUpdateResponse
import domain.usecase.profile.overview.EmailChangeOtpSendUseCase
import domain.usecase.profile.overview.EmailVerifyUrlSendUseCase
import domain.usecase.profile.overview.GetJobSeekerDetailsUseCase
import domain.usecase.profile.overview.JobSeekerProfileUpdateUseCase
import domain.usecase.profile.overview.PhoneChangeOtpSendUseCase
import domain.usecase.profile.overview.PhoneUpdateUseCase
import domain.usecase.validation.ValidateEmpty
import domain.usecase.validation.ValidateName
import domain.usecase.validation.ValidateOnlyBangla

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import models.Message
import models.OtpSendRequest

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

import shared.getImageSize

/**
 * Each use case returns a flow of Resource values, collected in viewModelScope. Loading, Error and
 * Success each map to a copy of the screen state, so _state is always replaced with a new value
 * and never changed in place.
 */
class OverviewScreenViewModel(
    private val getJobSeekerDetailsUseCase: GetJobSeekerDetailsUseCase,
    private val emailChangeOtpSendUseCase: EmailChangeOtpSendUseCase,
    private val phoneChangeOtpSendUseCase: PhoneChangeOtpSendUseCase,
    private val phoneUpdateUseCase: PhoneUpdateUseCase,
    private val jobSeekerProfileUpdateUseCase: JobSeekerProfileUpdateUseCase,
    private val emailVerifyUrlSendUseCase: EmailVerifyUrlSendUseCase,
    private val validateEmpty: ValidateEmpty,
    private val validateOnlyBangla: ValidateOnlyBangla,
    private val validateName: ValidateName,
): ViewModel() {
    /**
     * Holds the editable form, the loading flags, the general error and the per-field messages.
     * Every handler writes a fresh copy so Compose sees a new value.
     */
    private val _state = mutableStateOf(OverviewScreenState())
    val state: State<OverviewScreenState> = _state

    /**
     * Last profile loaded from the server, written only by fetchJobSeekerDetails. It is the
     * baseline for deciding whether email or phone changed, for knowing which stored image and
     * signature exist, and for the values that an edit of one contact field restores in the other.
     */
    private val _jobSeekerDetails = mutableStateOf(JobSeekerProfileDetails())
    val jobSeekerDetails: State<JobSeekerProfileDetails> = _jobSeekerDetails

    /**
     * Loading starts as soon as the view model is created, so the form fills without any event
     * from the screen.
     */
    init {
        fetchJobSeekerDetails()
    }

    /**
     * Runs at creation and again after a successful update. A Success overwrites every form field
     * with server values, so any unsaved edits are lost whenever it completes.
     */
    private fun fetchJobSeekerDetails(){
        getJobSeekerDetailsUseCase().onEach { result ->
            when(result){
                is Resource.Error -> {
                    // On error the form keeps its current values; isLoading ends here as well as
                    // on success.
                    _state.value = _state.value.copy(
                        error = result.message,
                        isLoading = false,
                    )
                }
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoading = true,
                    )
                }
                is Resource.Success -> {
                    // The !! throws if a Success arrives without data.
                    _jobSeekerDetails.value = result.data!!

                    // Null text fields become empty strings, and missing job or employment types
                    // become -1. isSuccess is reset to false, so after a save followed by a reload
                    // the flag goes true and then back to false.
                    _state.value = _state.value.copy(
                        name = _jobSeekerDetails.value.nameEnglish?: "",
                        nameBangla = _jobSeekerDetails.value.nameBangla?: "",
                        email = _jobSeekerDetails.value.email?: "",
                        phone = _jobSeekerDetails.value.phoneNumber?: "",
                        careerObjective = _jobSeekerDetails.value.careerObjective?: "",
                        careerSummary = _jobSeekerDetails.value.careerSummary?: "",
                        profileHeadline = _jobSeekerDetails.value.profileHeadline?: "",
                        videoResumeUrlFromServer = _jobSeekerDetails.value.videoResume?: "",
                        jobType = _jobSeekerDetails.value.preferredJobType?: -1,
                        employmentType = _jobSeekerDetails.value.preferredEmploymentType?: -1,
                        profileImagePath = _jobSeekerDetails.value.image?: "",
                        signatureImagePath = _jobSeekerDetails.value.signature?: "",
                        isSuccess = false,
                        isLoading = false,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Single entry point for screen events. Plain field events only copy the new value. File
     * events validate before storing. SaveChangePressed, VerifyOtpSubmit and VerifyEmailPressed
     * start network work, and RemovedVideoResume calls back into this method.
     */
    fun onEvent(event: OverviewScreenEvent){
        when(event){
            is OverviewScreenEvent.NameChanged -> {
                // Names are stored untrimmed; trimming happens when update builds its request.
                _state.value = state.value.copy(
                    name = event.name,
                )
            }
            is OverviewScreenEvent.NameBanglaChanged -> {
                _state.value = state.value.copy(
                    nameBangla = event.nameBangla,
                )
            }

            is OverviewScreenEvent.EmailChanged -> {
                _state.value = state.value.copy(
                    email = event.email.trim(),
                )
                // The phone is put back to its stored value, so editing the email discards any
                // pending phone edit, and SaveChangePressed never sees both contact fields changed
                // at once.
                _state.value =
                    state.value.copy(phone = _jobSeekerDetails.value.phoneNumber?.trim() ?: "")
            }

            is OverviewScreenEvent.PhoneChanged -> {
                _state.value = state.value.copy(
                    phone = event.phone.trim(),
                )
                // Mirror of the email case: a phone edit restores the stored email, so an email
                // change and a phone change never go out together.
                _state.value = state.value.copy(email = _jobSeekerDetails.value.email?.trim() ?: "")
            }

            is OverviewScreenEvent.CareerObjectiveChanged -> {
                _state.value = state.value.copy(
                    careerObjective = event.careerObjective,
                )
            }

            is OverviewScreenEvent.CareerSummaryChanged -> {
                _state.value = state.value.copy(
                    careerSummary = event.careerSummary,
                )
            }

            is OverviewScreenEvent.ProfileHeadlineChanged -> {
                _state.value = state.value.copy(
                    profileHeadline = event.profileHeadline
                )
            }

            is OverviewScreenEvent.VideoResumeChanged -> {
                // A null video is ignored and leaves the current selection and error untouched.
                if (event.video != null){
                    // Bytes are divided by 1024 twice with whole-number division, so the check
                    // works in whole megabytes. For example, 6,291,456 bytes give 6 and are
                    // rejected, while 5,500,000 bytes give 5 and pass.
                    val fileSize = (event.video.fileSize)?.div(1024)
                    val fileSizeMb = fileSize?.div(1024)
                    // Only the part after the last dot is tested. If fileName is null, the !!
                    // throws.
                    val fileExtensionName=
                        listOf(event.video.fileName!!.substringAfterLast(".", ""))
                    // The list holds one extension, so any() just tests that one. Matching is
                    // case-insensitive, so clip.MP4 passes.
                    val isAllowedType = fileExtensionName.any { ext->
                        when(ext.lowercase()){
                            "mp4","mov","mkv" -> true
                            else -> false
                        }
                    }
                    // An unknown size is treated as too large
                    val message: Message? = if (isAllowedType){
                        if ((fileSizeMb ?: 100L) > 5){
                            Message("Maximum file size is 5 MB","Maximum file size is 5 MB")
                        }else null
                    } else Message("Only MP4, MOV and MKV videos are allowed","Only MP4, MOV and MKV videos are allowed")

                    // A rejection only sets the video error and keeps any video accepted earlier.
                    // An accepted file replaces the selection and clears the error.
                    if (message != null){
                        _state.value = state.value.copy(
                            profileUpdateResponse = state.value.profileUpdateResponse.copy(
                                videoResumeErrorMsg = message
                            )
                        )
                    }else {
                        _state.value = state.value.copy(
                            videoResume = event.video,
                            profileUpdateResponse = state.value.profileUpdateResponse.copy(
                                videoResumeErrorMsg = null
                            )
                        )
                    }
                }

            }

            is OverviewScreenEvent.RemovedVideoResume -> {
                // Removing the video clears the pending file, records the event's removal flag and
                // saves at once through SaveChangePressed. The removal therefore takes the same
                // OTP or password steps as a manual save.
                _state.value = state.value.copy(
                    videoResume = null,
                    removedVideoFile = event.isRemoved
                )

                onEvent(OverviewScreenEvent.SaveChangePressed)
            }

            is OverviewScreenEvent.JobTypeChanged -> {
                _state.value = state.value.copy(
                    jobType = event.jobType
                )
            }

            is OverviewScreenEvent.EmploymentTypeChanged -> {
                _state.value = state.value.copy(
                    employmentType = event.employmentType
                )
            }

            is OverviewScreenEvent.OtpChanged -> {
                _state.value = state.value.copy(
                    otp = event.otp
                )
            }

            is OverviewScreenEvent.ImageChanged -> {
                // A null image is ignored. Reading the bytes and the file name uses !!, so a
                // picked file lacking either throws here.
                if (event.image != null){
                    var width: Int? = null
                    var height: Int? = null
                    // Dimensions come from decoding the bytes, with first taken as width and
                    // second as height.
                    val dimensions = getImageSize(event.image.toByteArray()!!)
                    width = dimensions.first
                    height = dimensions.second

                    val fileExtensionName=
                        listOf(event.image.fileName!!.substringAfterLast(".", ""))
                    val isAllowedType = fileExtensionName.any { ext->
                        when(ext.lowercase()){
                            "jpg","jpeg","png" -> true
                            else -> false
                        }
                    }
                    // Checks run in order: extension, then an exact size of 300 by 300 pixels,
                    // then file size. Only the first failing check produces a message. For
                    // example, a 300x300 PNG of 150,000 bytes gives 146 KB and is rejected, while
                    // one of 102,400 bytes gives exactly 100 and passes.
                    val message: Message? = if (isAllowedType){
                        if (width != 300 || height != 300){
                            Message("Photo must be 300x300 px","Photo must be 300x300 px")
                        }else {
                            val size = (event.image.fileSize)?.div(1024)
                            // An unknown size counts as 1000 KB and is therefore always rejected.
                            if ((size ?: 1000L) > 100){
                                Message("Maximum file size is 100 KB","Maximum file size is 100 KB")
                            }else null
                        }
                    } else Message(getString(Strings.only_image_allowed),getString(Strings.only_image_allowed))

                    // As with the video, a rejected photo keeps the earlier selection and only its
                    // error changes.
                    if (message != null){
                        _state.value = state.value.copy(
                            profileUpdateResponse = state.value.profileUpdateResponse.copy(
                                imageErrorMsg = message
                            )
                        )
                    }else {
                        _state.value = state.value.copy(
                            image = event.image,
                            profileUpdateResponse = state.value.profileUpdateResponse.copy(
                                imageErrorMsg = null
                            )
                        )
                    }
                }
            }
            is OverviewScreenEvent.SignatureChanged -> {
                // Same checks as the photo with tighter limits: exactly 300 by 80 pixels and at
                // most 50 KB after whole-number division. So 52,223 bytes give 50 and pass, while
                // 52,224 bytes give 51 and fail.
                if (event.signature != null){
                    var width: Int? = null
                    var height: Int? = null
                    val dimensions = getImageSize(event.signature.toByteArray()!!)
                    width = dimensions.first
                    height = dimensions.second

                    val fileExtensionName=
                        listOf(event.signature.fileName!!.substringAfterLast(".", ""))
                    val isAllowedType = fileExtensionName.any { ext->
                        when(ext.lowercase()){
                            "jpg","jpeg","png" -> true
                            else -> false
                        }
                    }
                    val message: Message? = if (isAllowedType){
                        if (width != 300 || height != 80){
                            Message("Signature must be 300x80 px","Signature must be 300x80 px")
                        }else {
                            val size = (event.signature.fileSize)?.div(1024)
                            if ((size ?: 1000L) > 50){
                                Message("Maximum file size is 50 KB","Maximum file size is 50 KB")
                            }else null
                        }
                    } else Message(getString(Strings.only_image_allowed),getString(Strings.only_image_allowed))

                    if (message != null){
                        _state.value = state.value.copy(
                            profileUpdateResponse = state.value.profileUpdateResponse.copy(
                                signatureErrorMsg = message
                            )
                        )
                    }else {
                        _state.value = state.value.copy(
                            signature = event.signature,
                            profileUpdateResponse = state.value.profileUpdateResponse.copy(
                                signatureErrorMsg = null,
                            )
                        )
                    }
                }
            }
            is OverviewScreenEvent.SetPassword -> {
                _state.value = state.value.copy(
                    password = event.password
                )
            }
            is OverviewScreenEvent.PasswordDialogChanged -> {
                _state.value = state.value.copy(
                    showPasswordDialog = event.isShow
                )
            }
            is OverviewScreenEvent.VerifyOtpSubmit -> {
                // Phone numbers are compared by their last 9 digits
                if (jobSeekerDetails.value.phoneNumber?.trim()?.takeLast(9) != _state.value.phone.trim().takeLast(9) ){
                    // This branch runs only when the phone differs from the stored one. Otherwise
                    // the OTP belongs to the new email and goes out with the profile update.
                    // Earlier field errors and the general error are cleared before the phone update.
                    _state.value = state.value.copy(
                        profileUpdateResponse = ProfileUpdateResponse(),
                        error = null
                    )
                    // When the phone change succeeds without an OTP error, updatePhone continues
                    // into update, so this path also ends in the profile save.
                    updatePhone()
                } else update()
            }
            // Decides which step a save needs. The email is compared trimmed against the stored
            // one and is checked before the phone.
            OverviewScreenEvent.SaveChangePressed -> {
                if (jobSeekerDetails.value.email?.trim() != _state.value.email.trim()){
                    // showOtpField is set before the request so that update later demands an OTP.
                    // sendOtp hides the field while loading and shows it again on success.
                    _state.value = state.value.copy(
                        showOtpField = true,
                        profileUpdateResponse = ProfileUpdateResponse()
                    )
                    sendOtp()
                }else if (jobSeekerDetails.value.phoneNumber?.trim()?.takeLast(9) != _state.value.phone.trim().takeLast(9) ){
                    _state.value = state.value.copy(
                        showOtpField = true,
                        profileUpdateResponse = ProfileUpdateResponse()
                    )
                    sendOtpOnPhone()
                }else {
                    // With no contact change, the earlier field errors, the general error and the
                    // OTP field are cleared before saving.
                    _state.value = state.value.copy(
                        showOtpField = false,
                        profileUpdateResponse = ProfileUpdateResponse(),
                        error = null
                    )

                    update()
                }
            }

            // sendEmailVerifyUrl ignores this event while a previous request is still loading.
            OverviewScreenEvent.VerifyEmailPressed -> sendEmailVerifyUrl()
        }
    }

    /**
     * Requests an OTP for the new phone number. Unlike the email path, success resets the field
     * messages instead of reading a response body.
     */
    private fun sendOtpOnPhone(){
        val otpSendRequest = PhoneChangeOtpRequest(phone = _state.value.phone.trim(),)
        phoneChangeOtpSendUseCase(otpSendRequest).onEach { result->
            when(result){
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        error = result.message,
                        showOtpField = false,
                        isOtpLoading = false,
                    )
                }
                is Resource.Loading -> {
                    // The OTP field stays hidden while the request runs, and an error hides it
                    // too, so the user has to save again to retry.
                    _state.value = _state.value.copy(
                        showOtpField = false,
                        isOtpLoading = true,
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        showOtpField = true,
                        profileUpdateResponse = ProfileUpdateResponse(),
                        isOtpLoading = false,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Requests an OTP for the new email and sends the trimmed name with it. On success the
     * returned response, when present, becomes the field messages.
     */
    private fun sendOtp(){
        val otpSendRequest = OtpSendRequest(
            email = _state.value.email,
            name = _state.value.name.trim(),
        )
        emailChangeOtpSendUseCase(otpSendRequest).onEach { result->
            when(result){
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        error = result.message,
                        showOtpField = false,
                        isOtpLoading = false,
                    )
                }
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        showOtpField = false,
                        isOtpLoading = true,
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        showOtpField = true,
                        profileUpdateResponse = result.data?: ProfileUpdateResponse(),
                        isOtpLoading = false,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Confirms a phone change with the entered OTP. Only the OTP is validated here; the other
     * fields wait for update. A blank OTP sets only otpErrorMsg and sends nothing.
     */
    private fun updatePhone(){
        val otpError = validateEmpty.execute(_state.value.otp.trim())

        val hasError = listOf(
            otpError,
            ).any { it !=  null}

        if (hasError){
            _state.value = _state.value.copy(
                profileUpdateResponse = ProfileUpdateResponse(
                    otpErrorMsg = otpError,
                )
            )
            return
        }

        val phoneUpdateRequest = PhoneUpdateRequest(
            otp = _state.value.otp.trim(),
            phoneNumber = _state.value.phone,
        )
        // The phone in the request is the state value, which was already trimmed when it was
        // typed.
        phoneUpdateUseCase(phoneUpdateRequest).onEach { result->
            when(result){
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        error = result.message,
                        showOtpField = false,
                        isOtpLoading = false,
                    )
                }
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        showOtpField = false,
                        isOtpLoading = true,
                    )
                }
                is Resource.Success -> {
                    result.data?.let { data->
                        _state.value = _state.value.copy(
                            showOtpField = true,
                            isOtpLoading = false,
                        )

                        // A reply without an OTP error carries a token, which is stored through
                        // AppStateManager before update is called. A reply with an OTP error is
                        // shown instead, and no save is attempted.
                        if (data.otpErrorMsg == null){
                            AppStateManager.setToken(data.token)
                            update()
                        }else {
                            _state.value = _state.value.copy(
                                profileUpdateResponse = data,
                            )
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Validates the whole form, then passes the OTP gate and the password gate in that order, and
     * only then sends the update. Any gate that fails sets state and returns without a request.
     */
    private fun update(){
        val nameError = validateEmpty.execute(_state.value.name.trim())
        val nameBanglaError = validateEmpty.execute(_state.value.nameBangla.trim())
        val emailError = validateEmpty.execute(_state.value.email.trim())
        val phoneError = validateEmpty.execute(_state.value.phone.trim())
        val profileHeadlineError = validateEmpty.execute(_state.value.profileHeadline.trim())
        // These pass an empty string only when there is neither a stored URL nor a newly picked
        // file, so the emptiness rule also serves as a presence check for the photo and signature.
        val imageError = validateEmpty.execute(if(_jobSeekerDetails.value.image.isNullOrEmpty() && _state.value.image == null) "" else "valid")
        val signatureError = validateEmpty.execute(if(_jobSeekerDetails.value.signature.isNullOrEmpty() && _state.value.signature == null) "" else "valid")
        val careerObjectiveError = validateEmpty.execute(_state.value.careerObjective.trim())
        val careerSummeryError = validateEmpty.execute(_state.value.careerSummary.trim())
        val jobTypeError = validateEmpty.executeNumber(_state.value.jobType)
        val employmentTypeError = validateEmpty.executeNumber(_state.value.employmentType)
        // These two are format rules added to the emptiness checks, and they run on the untrimmed
        // names.
        val nameEnError = validateName.execute(_state.value.name)
        val nameBnError = validateOnlyBangla.execute(_state.value.nameBangla)

        // Any single non-null result blocks the save.
        val hasError = listOf(
            nameError,
            nameBanglaError,
            emailError,
            phoneError,
            profileHeadlineError,
            imageError,
            signatureError,
            careerObjectiveError,
            careerSummeryError,
            jobTypeError,
            employmentTypeError,
            nameEnError,
            nameBnError,
        ).any { it !=  null}

        if (hasError){
            // Each name field shows one message: the emptiness error wins, and the format error is
            // used only when that one is null. The new response replaces every earlier field
            // message, including the OTP error.
            _state.value = _state.value.copy(
                profileUpdateResponse = ProfileUpdateResponse(
                    nameErrorMsg = nameError ?: nameEnError,
                    emailErrorMsg = emailError,
                    phoneErrorMsg = phoneError,
                    nameBanglaErrorMsg = if (nameBanglaError != null) nameBanglaError else nameBnError,
                    careerObjectiveErrorMsg = careerObjectiveError,
                    careerSummaryErrorMsg = careerSummeryError,
                    profileHeadlineErrorMsg = profileHeadlineError,
                    jobTypeErrorMsg = jobTypeError,
                    employmentErrorMsg = employmentTypeError,
                    imageErrorMsg = imageError,
                    signatureErrorMsg = signatureError,
                )
            )

            return
        }

        // While the OTP field is showing, an empty OTP stops the save before the password step.
        if (_state.value.showOtpField && _state.value.otp.length == 0){
            _state.value = _state.value.copy(
                profileUpdateResponse = ProfileUpdateResponse(
                    otpErrorMsg = Message(getString(Strings.field_is_required),getString(Strings.field_is_required))
                )
            )
            return
        }

        // The password is asked for before every profile update
        if (_state.value.password == null){
            // The dialog is only opened here and the request is not queued, so the save has to be
            // started again once SetPassword has stored a value.
            _state.value = _state.value.copy(
                showPasswordDialog = true
            )
            return
        }

        // isEditImage and isEditSignature say whether a new file was picked, and the stored URLs
        // are sent either way. removedVideoResume carries the flag set by RemovedVideoResume.
        val updateRequest = ProfileUpdateRequest(
            name = _state.value.name.trim(),
            nameBangla = _state.value.nameBangla.trim(),
            email = _state.value.email.trim(),
            phoneNumber = _state.value.phone.trim(),
            otp = _state.value.otp.trim(),
            image = _state.value.image,
            signature = _state.value.signature,
            isEditImage = _state.value.image != null,
            imageServerUrl = _jobSeekerDetails.value.image,
            isEditSignature = _state.value.signature != null,
            signatureServerUrl = _jobSeekerDetails.value.signature,
            videoResume = _state.value.videoResume,
            careerObjective = _state.value.careerObjective.trim(),
            careerSummary = _state.value.careerSummary.trim(),
            profileHeadline = _state.value.profileHeadline.trim(),
            jobType = _state.value.jobType,
            employmentType = _state.value.employmentType,
            password = _state.value.password!!,
            removedVideoResume = _state.value.removedVideoFile,
        )

        // Progress shows in the password dialog through isPasswordDialogLoading rather than
        // through the page loader.
        jobSeekerProfileUpdateUseCase(updateRequest).onEach { result->
            when(result){
                is Resource.Error -> {
                    println("error")
                    _state.value = _state.value.copy(
                        error = result.message,
                        isPasswordDialogLoading = false,
                    )
                }
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isPasswordDialogLoading = true,
                    )
                }
                is Resource.Success -> {
                    println("success")
                    // The reply replaces all field messages, so field errors returned by the
                    // server reach the form.
                    _state.value = _state.value.copy(
                        profileUpdateResponse = result.data?: ProfileUpdateResponse(),
                        isPasswordDialogLoading = false,
                    )

                    // The OTP is cleared and its field hidden only when there is no OTP error;
                    // otherwise the entered OTP and the field stay for another try. isSuccess is
                    // set regardless of any other field errors in the reply.
                    if (_state.value.profileUpdateResponse.otpErrorMsg == null){
                        _state.value = _state.value.copy(
                            otp = "",
                            showOtpField = false,
                            isSuccess = true
                        )
                    }

                    // A reload follows only for status 200 or 201. It refills the form from the
                    // server and sets isSuccess back to false.
                    if (listOf(200,201).contains(_state.value.profileUpdateResponse.statusCode)){
                        fetchJobSeekerDetails()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Asks the server to send a verification link for the account's email. The loading flag blocks
     * overlapping requests, and the previous response is cleared first so that no stale result
     * shows while the new one loads.
     */
    private fun sendEmailVerifyUrl(){
        if (state.value.isLoadingEmailVerifyUrlSend) return

        _state.value = _state.value.copy(
            emailVerifyUrlSendResponse = null,
        )
        emailVerifyUrlSendUseCase().onEach { result->
            when(result){
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        error = result.message,
                        isLoadingEmailVerifyUrlSend = false
                    )
                }
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingEmailVerifyUrlSend = true
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        emailVerifyUrlSendResponse = result.data,
                        isLoadingEmailVerifyUrlSend = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
