package presentation.profile.personal_information

import common.utils.UiText
import data.source.remote.dto.district.District
import data.source.remote.dto.division.Division
import data.source.remote.dto.thana.Thana
import domain.model.profile.personal_information.PersonalInfoAddressUpdateResponse
import domain.model.profile.personal_information.PersonalInfoUpdateResponse

/**
 * Immutable UI state for the personal information screen, so each change means copying it. The
 * present and permanent addresses each keep their own district and thana lists and their own
 * loading flags, so each address can be filled separately. Address ids start at -1, while the
 * other ids start at 1. isUpdateAddressPressed is nullable, giving three states in which null
 * differs from false. A null errorMessage means there is no error to show.
 */
data class PersonalInformationScreenState(
    val motherName: String = "",
    val motherNameBangla: String = "",
    val fatherName: String = "",
    val fatherNameBangla: String = "",
    val dob: String = "",
    val religionId: Int = 1,
    val genderId: Int = 1,
    val maritalStatusId: Int = 1,
    val spouseName: String = "",
    val nationalityId: Int = 1,
    val quotaId: Int = 1,
    val bloodGroupId: Int = 1,
    val nationalIdNo: String = "",
    val birthCertificateNo: String = "",
    val passportNo: String = "",
    val passportExpireDate: String = "",
    val drivingLicenseNo: String = "",
    val drivingLicenseExpireDate: String = "",

    val presentDivisionId: Int = -1,
    val presentDistrictId: Int = -1,
    val presentThanaId: Int = -1,
    val presentPostCode: String = "",
    val presentPostOffice: String = "",
    val presentCareOf: String = "",
    val presentAddress: String = "",
    val sameAsPresentAddress: Boolean = true,
    val permanentDivisionId: Int = -1,
    val permanentDistrictId: Int = -1,
    val permanentThanaId: Int = -1,
    val permanentPostCode: String = "",
    val permanentPostOffice: String = "",
    val permanentCareOf: String = "",
    val permanentAddress: String = "",

    val divisions: List<Division> = emptyList(),
    val presentDistricts: List<District> = emptyList(),
    val permanentDistricts: List<District> = emptyList(),
    val presentThanas: List<Thana> = emptyList(),
    val permanentThanas: List<Thana> = emptyList(),

    val isLoadingQuotas: Boolean = false,
    val isLoadingGetPersonalInfo: Boolean = false,
    val isLoadingUpdatePersonalInfo: Boolean = false,
    val isLoadingUpdateAddress: Boolean = false,
    val isLoadingDivision: Boolean = false,
    val loadingPresentAddressDistrict: Boolean = false,
    val loadingPermanentAddressDistrict: Boolean = false,
    val loadingPresentAddressThana: Boolean = false,
    val loadingPermanentAddressThana: Boolean = false,

    val failedToGetProfileInfo: Boolean = false,
    val personalInfoUpdateResponse: PersonalInfoUpdateResponse? = null,
    val personalInfoAddressUpdateResponse: PersonalInfoAddressUpdateResponse? = null,

    val isUpdateAddressPressed: Boolean? = null,
    val isPasswordDialogShow: Boolean = false,
    val password: String? = null,

    val errorMessage: UiText? = null
)
