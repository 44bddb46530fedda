/*
 * Holds a person's profile details as read from a remote JSON payload, using kotlinx.serialization
 * to map snake_case keys onto Kotlin properties. It covers identity documents, parents' and
 * spouse's names, codes for several personal attributes, verification flags and two parallel
 * address groups. Present and permanent addresses each carry both nested objects and matching
 * numeric id fields.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Details(
    @SerialName("birth_certificate_no")
    val birthCertificateNo: String? = null,

    @SerialName("blood_group")
    val bloodGroup: Int? = null,

    val dob: String? = null,

    @SerialName("driving_license_info")
    val drivingLicenseInfo: DrivingLicenseInfo? = null,

    @SerialName("father_name")
    val fatherName: String? = null,

    @SerialName("father_name_bn")
    val fatherNameBn: String? = null,

    val gender: Int? = null,

    @SerialName("job_quota")
    val jobQuota: JobQuota? = null,

    @SerialName("marital_status")
    val maritalStatus: Int? = null,

    @SerialName("mother_name")
    val motherName: String? = null,

    @SerialName("mother_name_bn")
    val motherNameBn: String? = null,

    val nationality: String? = null,

    @SerialName("nid_no")
    val nidNo: String? = null,

    @SerialName("passport_expired_at")
    val passportExpiredAt: String? = null,

    @SerialName("passport_no")
    val passportNo: String? = null,

    @SerialName("permanent_address")
    val permanentAddress: String? = null,

    @SerialName("permanent_care_of")
    val permanentCareOf: String? = null,

    @SerialName("permanent_district")
    val permanentDistrict: PermanentDistrict? = null,

    @SerialName("permanent_district_id")
    val permanentDistrictId: Int? = null,

    @SerialName("permanent_division")
    val permanentDivision: PermanentDivision? = null,

    @SerialName("permanent_division_id")
    val permanentDivisionId: Int? = null,

    @SerialName("permanent_post_code")
    val permanentPostCode: Int? = null,

    @SerialName("permanent_post_office")
    val permanentPostOffice: String? = null,

    @SerialName("permanent_thana")
    val permanentThana: PermanentThana? = null,

    @SerialName("permanent_thana_id")
    val permanentThanaId: Int? = null,

    @SerialName("present_address")
    val presentAddress: String? = null,

    @SerialName("present_care_of")
    val presentCareOf: String? = null,

    @SerialName("present_district")
    val presentDistrict: PresentDistrict? = null,

    @SerialName("present_district_id")
    val presentDistrictId: Int? = null,

    @SerialName("present_division")
    val presentDivision: PresentDivision? = null,

    @SerialName("present_division_id")
    val presentDivisionId: Int? = null,

    @SerialName("present_post_code")
    val presentPostCode: Int? = null,

    @SerialName("present_post_office")
    val presentPostOffice: String? = null,

    @SerialName("present_thana")
    val presentThana: PresentThana? = null,

    @SerialName("present_thana_id")
    val presentThanaId: Int? = null,

    @SerialName("quota_id")
    val quotaId: Int? = null,

    val religion: Int? = null,

    @SerialName("same_as_present_address")
    val sameAsPresentAddress: Boolean? = null,

    @SerialName("spouse_name")
    val spouseName: String? = null,

    @SerialName("ssc_is_verified")
    val sscIsVerified: Boolean? = null,

    @SerialName("hsc_is_verified")
    val hscIsVerified: Boolean? = null
)
