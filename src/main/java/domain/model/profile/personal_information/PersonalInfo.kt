/*
 * Holds one person's profile as a single immutable value. It covers identity documents, parents'
 * and spouse names, coded fields such as blood group, gender and religion stored as Int, a job
 * quota, present and permanent addresses, and SSC and HSC verification flags.
 */
package domain.model.profile.personal_information

import data.source.remote.dto.profile.personal_info.JobQuota
import models.Message

/**
 * Every field except the two verification flags is nullable and defaults to null, so an instance
 * can be built from only the known fields, while the flags default to false. Each address holds
 * district, division and thana both as a Message and as an Int id, and nothing here keeps the two
 * in step.
 */
data class PersonalInfo(
    val birthCertificateNo: String? = null,
    val bloodGroup: Int? = null,
    val dob: String? = null,
    val drivingLicenseNo: String? = null,
    val drivingLicenseExpireDate: String? = null,
    val fatherName: String? = null,
    val fatherNameBn: String? = null,
    val gender: Int? = null,
    val jobQuota: JobQuota? = null,
    val maritalStatus: Int? = null,
    val motherName: String? = null,
    val motherNameBn: String? = null,
    val nationality: String? = null,
    val nidNo: String? = null,
    val passportExpiredAt: String? = null,
    val passportNo: String? = null,
    val quotaId: Int? = null,
    val religion: Int? = null,
    val spouseName: String? = null,
    val sameAsPresentAddress: Boolean? = null,
    val permanentAddress: String? = null,
    val permanentCareOf: String? = null,
    val permanentDistrict: Message? = null,
    val permanentDistrictId: Int? = null,
    val permanentDivision: Message? = null,
    val permanentDivisionId: Int? = null,
    val permanentPostCode: Int? = null,
    val permanentPostOffice: String? = null,
    val permanentThana: Message? = null,
    val permanentThanaId: Int? = null,
    val presentAddress: String? = null,
    val presentCareOf: String? = null,
    val presentDistrict: Message? = null,
    val presentDistrictId: Int? = null,
    val presentDivision: Message? = null,
    val presentDivisionId: Int? = null,
    val presentPostCode: Int? = null,
    val presentPostOffice: String? = null,
    val presentThana: Message? = null,
    val presentThanaId: Int? = null,
    val sscIsVerified: Boolean = false,
    val hscIsVerified: Boolean = false
)
