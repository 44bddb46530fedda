/*
 * Holds a job seeker's personal, family, contact and address details as decoded from JSON by
 * kotlinx.serialization.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobSeekerInformation(
    val dob: String? = null,
    @SerialName("father_name")
    val fatherName: String? = null,
    @SerialName("father_name_bn")
    val fatherNameBn: String? = null,
    val id: Int? = null,
    val image: String? = null,
    @SerialName("marital_status")
    val maritalStatus: Int? = null,
    @SerialName("mobile_phone")
    val mobilePhone: String? = null,
    @SerialName("mother_name")
    val motherName: String? = null,
    @SerialName("mother_name_bn")
    val motherNameBn: String? = null,
    @SerialName("name_bn")
    val nameBn: String? = null,
    @SerialName("name_en")
    val nameEn: String? = null,
    @SerialName("permanent_address")
    val permanentAddress: String? = null,
    @SerialName("permanent_district")
    val permanentDistrict: PermanentDistrict? = null,
    @SerialName("permanent_division")
    val permanentDivision: PermanentDivision? = null,
    @SerialName("permanent_post_office")
    val permanentPostOffice: String? = null,
    @SerialName("permanent_thana")
    val permanentThana: PermanentThana? = null,
    @SerialName("present_address")
    val presentAddress: String? = null,
    @SerialName("present_district")
    val presentDistrict: PresentDistrict? = null,
    @SerialName("present_division")
    val presentDivision: PresentDivision? = null,
    @SerialName("present_post_office")
    val presentPostOffice: String? = null,
    @SerialName("present_thana")
    val presentThana: PresentThana? = null,
    val religion: Int? = null,
    val signature: String? = null
)
