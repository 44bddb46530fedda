/*
 * Backs the personal information profile screen. It loads the saved profile, the quota options and
 * the division, district and thana lists, copies the profile into editable fields of one
 * PersonalInformationScreenState, and sends two separate updates: one for personal details and one
 * for addresses. Every flow is collected with onEach and launchIn in viewModelScope, and each
 * Resource step is folded into state by copying it, so the UI only reads the State holders. The
 * screen drives everything through onEvent. Ordinary edits only change state, while the two update
 * events validate locally, then require a password before calling the use case. Address lists
 * cascade: choosing a division clears and refetches districts, and choosing a district clears and
 * refetches thanas.
 */
package presentation.profile.personal_information

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import domain.model.profile.personal_information.AllQuotas
import domain.model.profile.personal_information.PersonalInfo
import domain.model.profile.personal_information.PersonalInfoAddressUpdateRequest
import domain.model.profile.personal_information.PersonalInfoAddressUpdateResponse
import domain.model.profile.personal_information.PersonalInfoUpdateRequest
import domain.model.profile.personal_information.PersonalInfoUpdateResponse
import domain.usecase.profile.personal_info.GetAllQuotaUseCase
import domain.usecase.profile.personal_info.GetDistrictsUseCase
import domain.usecase.profile.personal_info.GetDivisionsUseCase
import domain.usecase.profile.personal_info.GetPersonalInfoUseCase
import domain.usecase.profile.personal_info.GetThanasUseCase
import domain.usecase.profile.personal_info.PersonalInfoAddressUpdateUseCase
import domain.usecase.profile.personal_info.PersonalInfoUpdateUseCase
import domain.usecase.validation.ValidateEmpty
import domain.usecase.validation.ValidateName
import domain.usecase.validation.ValidateOnlyBangla
import domain.usecase.validation.ValidateOnlyDigit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import models.Message
import models.enums.MaritalStatus
import models.enums.Nationality
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

/**
 * Receives the use cases that fetch and save profile data, plus four validators. validateEmpty,
 * validateName and validateOnlyBangla return null for an acceptable value and a message otherwise,
 * which is how the update methods use them. validateOnlyDigit is used as a Boolean filter on typed
 * post codes.
 */
class PersonalInformationScreenViewModel(
    private val personalInfoUseCase: GetPersonalInfoUseCase,

    private val getAllQuotaUseCase: GetAllQuotaUseCase,

    private val personalInfoUpdateUseCase: PersonalInfoUpdateUseCase,

    private val getDivisionsUseCase: GetDivisionsUseCase,

    private val getDistrictsUseCase: GetDistrictsUseCase,

    private val getThanasUseCase: GetThanasUseCase,

    private val personalInfoAddressUpdateUseCase: PersonalInfoAddressUpdateUseCase,

    private val validateOnlyDigit: ValidateOnlyDigit,
    private val validateEmpty: ValidateEmpty,
    private val validateOnlyBangla: ValidateOnlyBangla,
    private val validateName: ValidateName
) : ViewModel() {
    /**
     * Holds every form field, loading flag, cascade list and error for the screen. All writes go
     * through copy, so each change replaces the whole value and notifies readers. It is internal
     * rather than private, so other code in the module can also write it.
     */
    internal val _state = mutableStateOf(PersonalInformationScreenState())
    val state: State<PersonalInformationScreenState> = _state

    /**
     * Holds the last profile loaded from the server, and only fetchPersonalInfo assigns it. Both
     * reset methods copy from it, so cancelling an edit restores these values rather than the
     * typed ones.
     */
    private val _personalInfo = mutableStateOf(PersonalInfo())
    val personalInfo: State<PersonalInfo> = _personalInfo

    /**
     * Holds the quota options for the quota picker. They are replaced wholesale when the quota
     * flow succeeds and stay at the empty default if it fails.
     */
    private val _allQuotas = mutableStateOf(AllQuotas())
    val allQuotas: State<AllQuotas> = _allQuotas

    /**
     * Keeps the district fetch of each address, so that a new division choice cancels the older
     * request. Without this, a late result could overwrite the districts of the newer division.
     */
    private var presentDistrictJob: Job? = null
    private var permanentDistrictJob: Job? = null

    /**
     * These three loads start concurrently and do not depend on each other. Once fetchPersonalInfo
     * succeeds, it also starts the district and thana loads for the saved address.
     */
    init {
        fetchAllQuotas()
        fetchPersonalInfo()
        getDivisions()
    }

    private fun fetchAllQuotas() {
        // Loading sets isLoadingQuotas, Error clears it and stores the message, and Success
        // replaces _allQuotas. The !! requires every Success to carry data.
        getAllQuotaUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingQuotas = true
                    )
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isLoadingQuotas = false,
                        errorMessage = result.message
                    )
                }

                is Resource.Success -> {
                    _allQuotas.value = result.data!!
                    _state.value = _state.value.copy(
                        isLoadingQuotas = false
                    )
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Follows the same Loading, Error and Success pattern as the quota load. Here the division
     * list is stored inside the state rather than in its own holder, next to the district and
     * thana lists it feeds.
     */
    private fun getDivisions() {
        getDivisionsUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingDivision = true
                    )
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isLoadingDivision = false,
                        errorMessage = result.message
                    )
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLoadingDivision = false,

                        divisions=result.data!!
                    )
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Loads the districts of one division into presentDistricts or permanentDistricts, chosen by
     * forPresentAddress. Loading is ignored, so no spinner is shown, and an error only sets
     * errorMessage, leaving the list as it was.
     */
    private fun getDistrict(divisionId: Int,forPresentAddress:Boolean=true) {
        // Cancels before launching; otherwise a slow response for the old division could arrive
        // after the new one and replace its list.
        if (forPresentAddress) presentDistrictJob?.cancel() else permanentDistrictJob?.cancel()
        val job = getDistrictsUseCase.invoke(divisionId = divisionId).onEach { result ->
            when (result) {
                is Resource.Loading -> Unit

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        errorMessage = result.message
                    )
                }

                is Resource.Success -> {
                    // Only the list for the chosen address is replaced; the other address keeps
                    // its districts.
                    _state.value = if (forPresentAddress) {
                        _state.value.copy(presentDistricts = result.data!!)
                    } else {
                        _state.value.copy(permanentDistricts = result.data!!)
                    }
                }
            }
        }.launchIn(viewModelScope)
        // Stored after launchIn so the next call for the same address can cancel this one. The two
        // addresses keep separate jobs, so loading one never cancels the other.
        if (forPresentAddress) presentDistrictJob = job else permanentDistrictJob = job
    }

    /**
     * Mirrors getDistrict for thanas, keyed by district id, with the same forPresentAddress switch
     * and the same error handling. It keeps no job, so every call runs to completion and whichever
     * result arrives last sets the list.
     */
    private fun getThana(districtId: Int,forPresentAddress:Boolean=true) {
        getThanasUseCase.invoke(districtId = districtId).onEach { result ->
            when (result) {
                is Resource.Loading -> Unit

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        errorMessage = result.message
                    )
                }

                is Resource.Success -> {
                    _state.value = if (forPresentAddress) {
                        _state.value.copy(presentThanas = result.data!!)
                    } else {
                        _state.value.copy(permanentThanas = result.data!!)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loads the stored profile. Loading also clears failedToGetProfileInfo, so a retry hides an
     * earlier failure, and Error sets that flag together with the message.
     */
    private fun fetchPersonalInfo() {

        personalInfoUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingGetPersonalInfo = true,
                        failedToGetProfileInfo = false
                    )
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isLoadingGetPersonalInfo = false,
                        failedToGetProfileInfo = true,
                        errorMessage = result.message
                    )
                }

                is Resource.Success -> {
                    // The profile must be stored before the two resets below, because both read
                    // _personalInfo to fill the edit fields and to pick which lists to load.
                    _personalInfo.value = result.data!!
                    _state.value = _state.value.copy(
                        isLoadingGetPersonalInfo = false
                    )
                    resetProfileEditing()
                    resetAddressEditing()
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Copies the stored profile into the personal detail fields. A null text becomes an empty
     * string, and a null id becomes a default: 1 for religion, gender, marital status and blood
     * group, and 8 for quota. Nationality is always set to BANGLADESHI.id, whatever was loaded.
     */
    private fun resetProfileEditing() {
        // Each date keeps only the part before the first T. For example, 1990-05-12T00:00:00
        // becomes 1990-05-12, and a missing date gives an empty string because splitting an empty
        // string yields one empty piece.
        _state.value = _state.value.copy(
            motherName =  _personalInfo.value.motherName ?: "",
            motherNameBangla = _personalInfo.value.motherNameBn ?: "",

            fatherName = _personalInfo.value.fatherName ?: "",
            fatherNameBangla = _personalInfo.value.fatherNameBn ?: "",

            dob = (_personalInfo.value.dob ?: "").split("T").first(),

            religionId = _personalInfo.value.religion ?: 1,
            genderId = _personalInfo.value.gender ?: 1,
            maritalStatusId = _personalInfo.value.maritalStatus ?: 1,
            spouseName = _personalInfo.value.spouseName ?: "",
            nationalityId = Nationality.BANGLADESHI.id,
            quotaId = _personalInfo.value.quotaId ?: 8,
            bloodGroupId = _personalInfo.value.bloodGroup ?: 1,
            nationalIdNo = _personalInfo.value.nidNo ?: "",
            birthCertificateNo = _personalInfo.value.birthCertificateNo ?: "",
            passportNo = _personalInfo.value.passportNo ?: "",
            passportExpireDate = (_personalInfo.value.passportExpiredAt
                ?: "").split("T").first(),

            drivingLicenseNo = _personalInfo.value.drivingLicenseNo ?: "",
            drivingLicenseExpireDate = (_personalInfo.value.drivingLicenseExpireDate
                ?: "").split("T").first(),

        )
    }

    /**
     * Copies the stored address into the address fields. A missing division, district or thana id
     * becomes -1, missing text becomes an empty string, and a missing sameAsPresentAddress becomes
     * true. Post codes are turned into text, so a post code of 1207 becomes "1207".
     */
    private fun resetAddressEditing() {
        _state.value = _state.value.copy(
            presentDivisionId = _personalInfo.value.presentDivisionId ?: -1,
            presentDistrictId = _personalInfo.value.presentDistrictId?:-1,
            presentThanaId = _personalInfo.value.presentThanaId?:-1,
            presentPostCode = _personalInfo.value.presentPostCode?.toString()?:"",

            presentPostOffice = _personalInfo.value.presentPostOffice?:"",
            presentCareOf = _personalInfo.value.presentCareOf?:"",
            presentAddress = _personalInfo.value.presentAddress?:"",
            sameAsPresentAddress = _personalInfo.value.sameAsPresentAddress?:true,

            permanentDivisionId = _personalInfo.value.permanentDivisionId?:-1,
            permanentDistrictId = _personalInfo.value.permanentDistrictId?:-1,
            permanentThanaId = _personalInfo.value.permanentThanaId?:-1,
            permanentPostCode = _personalInfo.value.permanentPostCode?.toString()?:"",

            permanentPostOffice = _personalInfo.value.permanentPostOffice?:"",
            permanentCareOf = _personalInfo.value.permanentCareOf?:"",
            permanentAddress = _personalInfo.value.permanentAddress?:"",
        )

        // Reads the ids just written to state, so the dropdown lists match the restored selection.
        // When an id is -1, the use case is still called with -1. Both district loads are tracked
        // for cancelling, but the thana loads are not.
        getDistrict(_state.value.presentDivisionId)
        getDistrict(_state.value.permanentDivisionId,false)

        getThana(_state.value.presentDistrictId)
        getThana(_state.value.permanentDistrictId,false)

    }

    /**
     * Applies one UI event to state. Identity numbers are trimmed on every change, while names and
     * addresses keep their spaces until a request trims them. Division and district changes
     * cascade and start fetches, post codes are filtered, and the four button events clear
     * errorMessage before resetting or submitting.
     */
    fun onEvent(event: PersonalInformationScreenEvent) {
        when (event) {
            is PersonalInformationScreenEvent.BirthCertificateNoChanged -> {
                _state.value = _state.value.copy(
                    birthCertificateNo = event.birthCertificateNo.trim()
                )
            }
            is PersonalInformationScreenEvent.BloodGroupChanged -> {
                _state.value = _state.value.copy(
                    bloodGroupId = event.bloodGroupId
                )
            }
            is PersonalInformationScreenEvent.DobChanged -> {
                _state.value = _state.value.copy(
                    dob = event.dob
                )
            }
            is PersonalInformationScreenEvent.FatherNameBanglaChanged -> {
                _state.value = _state.value.copy(
                    fatherNameBangla = event.fatherNameBangla,
                )
            }
            is PersonalInformationScreenEvent.FatherNameChanged -> {
                _state.value = _state.value.copy(
                    fatherName = event.fatherName,
                )
            }
            is PersonalInformationScreenEvent.GenderChanged -> {
                _state.value = _state.value.copy(
                    genderId = event.genderId
                )
            }
            is PersonalInformationScreenEvent.MaritalStatusChanged -> {
                _state.value = _state.value.copy(
                    maritalStatusId = event.maritalStatusId
                )
            }
            is PersonalInformationScreenEvent.MotherNameBanglaChanged -> {
                _state.value = _state.value.copy(
                    motherNameBangla = event.motherNameBangla
                )
            }
            is PersonalInformationScreenEvent.MotherNameChanged -> {
                _state.value = _state.value.copy(
                    motherName = event.motherName
                )
            }
            is PersonalInformationScreenEvent.NationalIdNoChanged -> {
                _state.value = _state.value.copy(
                    nationalIdNo = event.nationalIdNo.trim()
                )
            }
            is PersonalInformationScreenEvent.NationalityChanged -> {
                _state.value = _state.value.copy(
                    nationalityId = event.nationalityId
                )
            }
            is PersonalInformationScreenEvent.QuotasChanged -> {
                _state.value = _state.value.copy(
                    quotaId = event.quotasId
                )
            }
            is PersonalInformationScreenEvent.ReligionChanged -> {
                _state.value = _state.value.copy(
                    religionId = event.religionId
                )
            }
            is PersonalInformationScreenEvent.SpouseNameChanged -> {
                _state.value = _state.value.copy(
                    spouseName = event.spouseName
                )
            }
            is PersonalInformationScreenEvent.PermanentAddressChanged -> {
                _state.value = _state.value.copy(
                    permanentAddress = event.address
                )
            }
            is PersonalInformationScreenEvent.PermanentCareOfChanged -> {
                _state.value = _state.value.copy(
                    permanentCareOf = event.careOf
                )
            }
            is PersonalInformationScreenEvent.PermanentDistrictChanged -> {
                // A new district invalidates the thana. The id drops to -1 and the old list is
                // emptied before the new one is fetched, so a thana from the previous district
                // cannot stay selected.
                _state.value = _state.value.copy(
                    permanentDistrictId = event.districtId,
                    permanentThanaId = -1,
                    permanentThanas = emptyList(),
                )
                // Reads back the id just stored, which equals event.districtId.
                getThana(_state.value.permanentDistrictId,false)
            }
            is PersonalInformationScreenEvent.PermanentDivisionChanged -> {
                // A new division clears both levels below it. Only districts are fetched now;
                // thanas wait until a district is chosen.
                _state.value = _state.value.copy(
                    permanentDivisionId = event.divisionId,

                    permanentDistrictId = -1,
                    permanentDistricts = emptyList(),

                    permanentThanaId = -1,
                    permanentThanas = emptyList(),
                )

                getDistrict(_state.value.permanentDivisionId,false)
            }
            is PersonalInformationScreenEvent.PermanentPostCodeChanged -> {
                // Only digit-only text is accepted. Other input is dropped and the field keeps its
                // previous value, so typing 12a after 12 leaves 12.
                if (validateOnlyDigit.execute(event.postCode)){
                    _state.value = _state.value.copy(
                        permanentPostCode = event.postCode
                    )
                }
            }
            is PersonalInformationScreenEvent.PermanentPostOfficeChanged -> {
                _state.value = _state.value.copy(
                    permanentPostOffice = event.postOffice
                )
            }
            is PersonalInformationScreenEvent.PermanentThanaChanged -> {
                _state.value = _state.value.copy(
                    permanentThanaId = event.thanaId
                )
            }
            is PersonalInformationScreenEvent.SameAsPresentAddress -> {
                // Only the flag changes; the permanent fields are not copied from the present
                // ones. While the flag is true, updateAddress skips their checks.
                _state.value = _state.value.copy(
                    sameAsPresentAddress = event.isSame
                )
            }
            is PersonalInformationScreenEvent.PresentAddressChanged -> {
                _state.value = _state.value.copy(
                    presentAddress = event.address
                )
            }
            is PersonalInformationScreenEvent.PresentCareOfChanged -> {
                _state.value = _state.value.copy(
                    presentCareOf = event.careOf
                )
            }
            is PersonalInformationScreenEvent.PresentDistrictChanged -> {
                // Same cascade as the permanent district case, but getThana uses its default to
                // target the present lists.
                _state.value = _state.value.copy(
                    presentDistrictId = event.districtId,
                    presentThanaId = -1,
                    presentThanas = emptyList()
                )
                getThana(_state.value.presentDistrictId)
            }
            is PersonalInformationScreenEvent.PresentDivisionChanged -> {
                // Same two-level clear as the permanent division case; getDistrict's default
                // routes the result and its job to the present address.
                _state.value = _state.value.copy(
                    presentDivisionId = event.divisionId,

                    presentDistrictId = -1,
                    presentDistricts = emptyList(),

                    presentThanaId = -1,
                    presentThanas = emptyList()
                )
                getDistrict(_state.value.presentDivisionId)
            }
            is PersonalInformationScreenEvent.PresentPostCodeChanged -> {
                // Same digit-only filter as the permanent post code; rejected input leaves the
                // field unchanged.
                if (validateOnlyDigit.execute(event.postCode)){
                    _state.value = _state.value.copy(
                        presentPostCode = event.postCode
                    )
                }
            }
            is PersonalInformationScreenEvent.PresentPostOfficeChanged -> {
                _state.value = _state.value.copy(
                    presentPostOffice = event.postOffice
                )
            }
            is PersonalInformationScreenEvent.PresentThanaChanged -> {
                _state.value = _state.value.copy(
                    presentThanaId = event.thanaId
                )
            }
            is PersonalInformationScreenEvent.DrivingLicenseExpireDateChanged -> {
                _state.value = _state.value.copy(
                    drivingLicenseExpireDate = event.drivingLicenseExpireDate
                )
            }
            is PersonalInformationScreenEvent.DrivingLicenseNoChanged -> {
                _state.value = _state.value.copy(
                    drivingLicenseNo = event.drivingLicenseNo.trim()
                )
            }
            is PersonalInformationScreenEvent.PassportExpireDateChanged -> {
                _state.value = _state.value.copy(
                    passportExpireDate = event.passportExpireDate
                )
            }
            is PersonalInformationScreenEvent.PassportNoChanged -> {
                _state.value = _state.value.copy(
                    passportNo = event.passportNo.trim()
                )
            }
            is PersonalInformationScreenEvent.SetPassword -> {
                // Holds the password that both update paths send. While it is null, each update
                // stops after validation and opens the password dialog instead.
                _state.value = _state.value.copy(
                    password = event.password
                )
            }
            is PersonalInformationScreenEvent.PasswordDialogChanged -> {
                // Shows or hides the password dialog. Both update paths also set it to true on
                // their own when the password is missing.
                _state.value = _state.value.copy(
                    isPasswordDialogShow = event.isShow
                )
            }
            // Clears the banner error and restores the address fields from the stored profile.
            // This also refetches the districts and thanas for the restored ids.
            PersonalInformationScreenEvent.CancelEditingAddressPressed -> {
                _state.value = _state.value.copy(
                    errorMessage = null
                )

                resetAddressEditing()
            }
            PersonalInformationScreenEvent.UpdateAddressPressed -> {
                // isUpdateAddressPressed records which form made the most recent update request. The
                // personal information path sets it back to false.
                _state.value = _state.value.copy(
                    isUpdateAddressPressed = true,
                    errorMessage = null
                )

                updateAddress()
            }
            // Restores the personal detail fields from the stored profile. Unlike the address
            // cancel, this starts no fetches.
            PersonalInformationScreenEvent.CancelEditingPersonalInformationPressed -> {
                _state.value = _state.value.copy(
                    errorMessage = null
                )

                resetProfileEditing()
            }
            // Marks the personal information form as the source of this request, the counterpart
            // of the address path.
            PersonalInformationScreenEvent.UpdatePersonalInformationPressed -> {
                _state.value = _state.value.copy(
                    isUpdateAddressPressed = false,
                    errorMessage = null
                )
                updatePersonalInfo()
            }
        }
    }

    /**
     * Builds the request from trimmed state, validates it locally, asks for a password if none is
     * set, and only then calls the update use case. Local errors and the server's answer both go
     * to personalInfoUpdateResponse, so the UI reads field errors from one place.
     */
    private fun updatePersonalInfo(){
        // Nationality is sent as a display name, found by matching nationalityId against the
        // Nationality ids. first throws if no entry matches, so nationalityId must be one of those
        // ids. A null password becomes empty text here, but such a request is not sent because of
        // the check further down.
        val request = PersonalInfoUpdateRequest(
            motherName = _state.value.motherName.trim(),
            fatherName = _state.value.fatherName.trim(),
            motherNameBn = _state.value.motherNameBangla.trim(),
            fatherNameBn =  _state.value.fatherNameBangla.trim(),

            dob =  _state.value.dob.trim(),
            spouseName = _state.value.spouseName.trim(),
            nationality = Nationality.values().first { it.id == _state.value.nationalityId }.displayName,

            birthCertificateNo = _state.value.birthCertificateNo.trim(),
            nidNo = _state.value.nationalIdNo.trim(),
            passportNo = _state.value.passportNo.trim(),
            religion = _state.value.religionId,
            gender = _state.value.genderId,
            password = _state.value.password ?: "",

            maritalStatus = _state.value.maritalStatusId,
            bloodGroup = _state.value.bloodGroupId,
            quotaId = _state.value.quotaId,

            drivingLicenseNo = _state.value.drivingLicenseNo.trim(),
            drivingLicenseExpireDate = _state.value.drivingLicenseExpireDate.trim(),
            passportExpiredAt = _state.value.passportExpireDate.trim()

        )

        // Each check returns null when the field is acceptable and a message otherwise. These five
        // catch blank required fields.
        val motherNameCheck = validateEmpty.execute(request.motherName)
        val motherNameBnCheck = validateEmpty.execute(request.motherNameBn)
        val fatherNameCheck = validateEmpty.execute(request.fatherName)
        val fatherNameBnCheck = validateEmpty.execute(request.fatherNameBn)
        val dobCheck = validateEmpty.execute(request.dob)
        // Spouse name is required only for the married status. Otherwise a non-empty placeholder
        // is checked, so the result is null.
        val spouseNameCheck = validateEmpty.execute(if(request.maritalStatus == MaritalStatus.MARRIED.id) request.spouseName else "valid")

        // At least one identity document is required. If all three are empty, the same message is
        // placed under all three fields. If any one is filled, for example only a passport number,
        // none of them shows an error.
        val documentError = if (
            request.birthCertificateNo.isEmpty()
            &&
            request.nidNo.isEmpty()
            &&
            request.passportNo.isEmpty()
        ){
            Message(
                bn = "Please provide your nid no or passport no or birth certificate no",
                en = "Please provide your nid no or passport no or birth certificate no"
            )
        }else null

        val birthCertificateNoCheck = documentError
        val nidNoCheck = documentError
        val passportNoCheck = documentError

        // The name format checks run even on blank fields, but each result is shown only when the
        // blank check for that field passed.
        val motherNameValidation = validateName.execute(request.motherName)
        val motherNameBnValidation = validateOnlyBangla.execute(request.motherNameBn)
        val fatherNameValidation = validateName.execute(request.fatherName)
        val fatherNameBnValidation = validateOnlyBangla.execute(request.fatherNameBn)


        // A non-null result from any of the thirteen checks blocks the request.
        val hasError = listOf(
            motherNameCheck,
            motherNameBnCheck,
            fatherNameCheck,
            fatherNameBnCheck,
            dobCheck,
            spouseNameCheck,

            nidNoCheck,
            birthCertificateNoCheck,
            passportNoCheck,

            motherNameValidation,
            motherNameBnValidation,
            fatherNameValidation,
            fatherNameBnValidation
        ).any {
            it != null
        }

        if (hasError){
            // The elvis gives the blank-field message priority over the format message. A blank
            // mother name shows the blank error; a filled but badly formed one shows the format
            // error.
            val fieldErrors = PersonalInfoUpdateResponse(
                motherNameErrorMsg = motherNameCheck ?: motherNameValidation,
                motherNameBanglaErrorMsg = motherNameBnCheck ?: motherNameBnValidation,
                fatherNameErrorMsg = fatherNameCheck ?: fatherNameValidation,
                fatherNameBanglaErrorMsg = fatherNameBnCheck ?: fatherNameBnValidation,
                dobErrorMsg = dobCheck,
                spouseErrorMsg = spouseNameCheck,

                nidErrorMsg = nidNoCheck,
                birthCertificateErrorMsg = birthCertificateNoCheck,
                passportErrorMsg = passportNoCheck
            )
            _state.value = _state.value.copy(
                personalInfoUpdateResponse = fieldErrors
            )
            return
        }else{
            // Clears the previous field errors before submitting, so messages for fields fixed
            // since the last attempt disappear.
            _state.value = _state.value.copy(
                personalInfoUpdateResponse = null
            )
        }

        // The password is asked for only after the form passes local checks, so the dialog never
        // opens for a form that would be rejected. Nothing is sent here; SetPassword does not
        // resubmit, so another update event is needed once a password is set.
        if (_state.value.password == null){
            _state.value = _state.value.copy(
                isPasswordDialogShow = true
            )
            return
        }

        // Loading sets isLoadingUpdatePersonalInfo, and Success writes the server response into
        // the same field as the local errors. _personalInfo is not refreshed here, so a later
        // cancel restores the values from the last fetch.
        personalInfoUpdateUseCase.invoke(request).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingUpdatePersonalInfo = true
                    )
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isLoadingUpdatePersonalInfo = false,
                        errorMessage = result.message
                    )
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLoadingUpdatePersonalInfo = false,

                        personalInfoUpdateResponse = result.data!!
                    )
                }
            }

        }.launchIn(viewModelScope)


    }

    /**
     * Follows the same steps as updatePersonalInfo, for addresses: build from trimmed state,
     * validate, require a password, then send. The permanent fields are checked only when they
     * differ from the present address.
     */
    private fun updateAddress() {
        val request = PersonalInfoAddressUpdateRequest(
            presentDistrictId = _state.value.presentDistrictId,
            presentDivisionId = _state.value.presentDivisionId,

            presentThanaId = _state.value.presentThanaId,
            presentPostOffice = _state.value.presentPostOffice.trim(),

            presentCareOf = _state.value.presentCareOf.trim(),
            presentPostCode = _state.value.presentPostCode.trim(),
            presentAddress = _state.value.presentAddress.trim(),

            sameAsPresentAddress = _state.value.sameAsPresentAddress,
            permanentDistrictId = _state.value.permanentDistrictId,
            permanentDivisionId = _state.value.permanentDivisionId,

            permanentThanaId = _state.value.permanentThanaId,
            permanentPostOffice = _state.value.permanentPostOffice.trim(),

            permanentCareOf = _state.value.permanentCareOf.trim(),
            permanentPostCode = _state.value.permanentPostCode.trim(),
            permanentAddress = _state.value.permanentAddress.trim(),
            password = _state.value.password ?: ""
        )

        // Ids are checked with executeNumber; an unselected id holds -1 after a reset or a cascade
        // clear.
        val presentDistrictValidation = validateEmpty.executeNumber(request.presentDistrictId)
        val presentDivisionValidation = validateEmpty.executeNumber(request.presentDivisionId)
        val presentThanaValidation = validateEmpty.executeNumber(request.presentThanaId)
        val presentPostOfficeValidation = validateEmpty.execute(request.presentPostOffice)
        val presentCareOfValidation = validateEmpty.execute(request.presentCareOf)
        val presentPostCodeValidation = validateEmpty.execute(request.presentPostCode)
        val presentAddressValidation = validateEmpty.execute(request.presentAddress)


        // Starts empty and is filled in stages, so present and permanent errors can both appear
        // from a single press.
        var errors = PersonalInfoAddressUpdateResponse()

        val presentHasError = listOf(
            presentDistrictValidation,
            presentDivisionValidation,
            presentThanaValidation,
            presentPostOfficeValidation,
            presentCareOfValidation,
            presentPostCodeValidation,
            presentAddressValidation
        ).any { it != null }

        if (presentHasError) {
            errors = PersonalInfoAddressUpdateResponse(
                presentDistrictErrorMsg = presentDistrictValidation,
                presentDivisionErrorMsg = presentDivisionValidation,
                presentThanaErrorMsg = presentThanaValidation,
                presentPostOfficeErrorMsg = presentPostOfficeValidation,
                presentCareOfErrorMsg = presentCareOfValidation,
                presentPostCodeErrorMsg = presentPostCodeValidation,
                presentAddressErrorMsg = presentAddressValidation
            )
        }

        var permanentHasError = false

        // When sameAsPresentAddress is true, the permanent fields are not validated, though the
        // request still carries whatever they hold.
        if (!request.sameAsPresentAddress) {
            val permanentDistrictValidation = validateEmpty.executeNumber(request.permanentDistrictId)
            val permanentDivisionValidation = validateEmpty.executeNumber(request.permanentDivisionId)
            val permanentThanaValidation = validateEmpty.executeNumber(request.permanentThanaId)
            val permanentPostOfficeValidation = validateEmpty.execute(request.permanentPostOffice)
            val permanentCareOfValidation = validateEmpty.execute(request.permanentCareOf)
            val permanentPostCodeValidation = validateEmpty.execute(request.permanentPostCode)
            val permanentAddressValidation = validateEmpty.execute(request.permanentAddress)

            permanentHasError = listOf(
                permanentDistrictValidation,
                permanentDivisionValidation,
                permanentThanaValidation,
                permanentPostOfficeValidation,
                permanentCareOfValidation,
                permanentPostCodeValidation,
                permanentAddressValidation
            ).any { it != null }

            if (permanentHasError) {
                // copy keeps the present-address errors already placed in errors.
                errors = errors.copy(
                    permanentDistrictErrorMsg = permanentDistrictValidation,
                    permanentDivisionErrorMsg = permanentDivisionValidation,
                    permanentThanaErrorMsg = permanentThanaValidation,
                    permanentPostOfficeErrorMsg = permanentPostOfficeValidation,
                    permanentCareOfErrorMsg = permanentCareOfValidation,
                    permanentPostCodeErrorMsg = permanentPostCodeValidation,
                    permanentAddressErrorMsg = permanentAddressValidation
                )
            }
        }

        // Errors in either section block the request. Otherwise the old field errors are cleared
        // before the password check, as in updatePersonalInfo.
        if (presentHasError || permanentHasError) {
            _state.value = _state.value.copy(personalInfoAddressUpdateResponse = errors)
            return
        }else{
            _state.value = _state.value.copy(personalInfoAddressUpdateResponse = null)
            if (_state.value.password == null){
                _state.value = _state.value.copy(
                    isPasswordDialogShow = true
                )
                return
            }
        }

        // Loading sets isLoadingUpdateAddress and Error sets errorMessage. Success stores the
        // server's answer in personalInfoAddressUpdateResponse, the same field that holds the
        // local errors.
        personalInfoAddressUpdateUseCase.invoke(request).onEach { result ->

            when (result) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingUpdateAddress = true
                    )
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isLoadingUpdateAddress = false,
                        errorMessage = result.message
                    )
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLoadingUpdateAddress = false,
                        personalInfoAddressUpdateResponse = result.data!!
                    )
                }
            }

        }.launchIn(viewModelScope)
    }
}
