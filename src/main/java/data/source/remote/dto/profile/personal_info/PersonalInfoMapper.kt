/*
 * Maps the decoded personal-info response onto the domain PersonalInfo model in a single pass.
 * Every value is read from the nested details through safe calls. When details is null, the result
 * is still a full PersonalInfo: plain fields are null, place names are "-" and both verification
 * flags are false. Only details feeds the result; the response's own message, status and
 * statusCode are not carried over.
 */
package data.source.remote.dto.profile.personal_info

import domain.model.profile.personal_information.PersonalInfo
import models.Message

/**
 * Most fields are copied unchanged and stay nullable. The driving licence number and expiry are
 * pulled up one level from drivingLicenseInfo. Each division, district and thana object becomes a
 * two-language Message, while its numeric id is copied separately.
 */
fun PersonalInfoDto.toPersonalInfo():PersonalInfo{
    // For a place name, bn uses the Bengali name, then the English name, then "-". en uses the
    // English name, then "-". For example, a district with distNameBn null and distNameEn "X"
    // becomes Message(bn = "X", en = "X"), and a missing district becomes Message("-", "-") even
    // if its id is set. The ssc and hsc flags turn null into false.
    return PersonalInfo(
        birthCertificateNo = details?.birthCertificateNo,
        bloodGroup = details?.bloodGroup,
        dob = details?.dob,
        drivingLicenseNo = details?.drivingLicenseInfo?.licenseNo,
        drivingLicenseExpireDate = details?.drivingLicenseInfo?.validity,
        fatherName = details?.fatherName,
        fatherNameBn = details?.fatherNameBn,
        gender = details?.gender,
        jobQuota = details?.jobQuota,
        maritalStatus = details?.maritalStatus,
        motherName = details?.motherName,
        motherNameBn = details?.motherNameBn,
        nationality = details?.nationality,
        nidNo = details?.nidNo,
        passportExpiredAt = details?.passportExpiredAt,
        passportNo = details?.passportNo,
        quotaId = details?.quotaId,
        religion = details?.religion,
        spouseName = details?.spouseName,
        sameAsPresentAddress = details?.sameAsPresentAddress,
        permanentAddress = details?.permanentAddress,
        permanentCareOf = details?.permanentCareOf,
        permanentDistrict = Message(
            bn = details?.permanentDistrict?.distNameBn ?: details?.permanentDistrict?.distNameEn ?: "-",
            en = details?.permanentDistrict?.distNameEn ?: "-"
        ),
        permanentDistrictId = details?.permanentDistrictId,
        permanentDivision = Message(
            bn = details?.permanentDivision?.divNameBn ?: details?.permanentDivision?.divNameEn ?: "-",
            en = details?.permanentDivision?.divNameEn ?: "-"
        ),
        permanentDivisionId = details?.permanentDivisionId,
        permanentPostCode = details?.permanentPostCode,
        permanentPostOffice = details?.permanentPostOffice,
        permanentThana = Message(
            bn = details?.permanentThana?.thanaNameBn ?: details?.permanentThana?.thanaNameEn ?: "-",
            en = details?.permanentThana?.thanaNameEn ?: "-",
        ),
        permanentThanaId = details?.permanentThanaId,
        presentAddress = details?.presentAddress,
        presentCareOf = details?.presentCareOf,
        presentDistrict = Message(
            bn = details?.presentDistrict?.distNameBn ?: details?.presentDistrict?.distNameEn ?: "-",
            en = details?.presentDistrict?.distNameEn ?: "-"
        ),
        presentDistrictId = details?.presentDistrictId,
        presentDivision = Message(
            bn = details?.presentDivision?.divNameBn ?: details?.presentDivision?.divNameEn ?: "-",
            en = details?.presentDivision?.divNameEn ?: "-"
        ),
        presentDivisionId = details?.presentDivisionId,
        presentPostCode = details?.presentPostCode,
        presentPostOffice = details?.presentPostOffice,
        presentThana = Message(
            bn = details?.presentThana?.thanaNameBn ?: details?.presentThana?.thanaNameEn ?: "-",
            en = details?.presentThana?.thanaNameEn ?: "-",
        ),
        presentThanaId = details?.presentThanaId,
        sscIsVerified = details?.sscIsVerified ?: false,
        hscIsVerified = details?.hscIsVerified ?: false
    )
}
