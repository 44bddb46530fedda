package data.source.remote.dto.profile.personal_info

import domain.model.profile.personal_information.PersonalInfo
import models.Message

/**
 * This never throws on missing data. A null details gives a PersonalInfo whose plain fields are
 * all null, whose six place names are "-" and whose two verified flags are false, so callers can't
 * tell "unverified" from "not sent".
 */
fun PersonalInfoDto.toPersonalInfo():PersonalInfo{
    // Each Bangla place name falls back to the English name, then to "-". Each English name falls
    // back only to "-". So a district sent with only an English name shows that name in both
    // languages. One with neither name shows "-" in both, while its id field may still be set.
    return PersonalInfo(
        birthCertificateNumber = details?.birthCertificateNo,
        bloodGroup = details?.bloodGroup,
        dob = details?.dob,
        licenseNumber = details?.drivingLicenseInfo?.licenseNo,
        licenseExpiredAt = details?.drivingLicenseInfo?.validity,
        fatherName = details?.fatherName,
        fatherNameBn = details?.fatherNameBn,
        gender = details?.gender,
        jobQuota = details?.jobQuota,
        maritalStatus = details?.maritalStatus,
        motherName = details?.motherName,
        motherNameBn = details?.motherNameBn,
        nationality = details?.nationality,
        nidNumber = details?.nidNo,
        passportExpiredAt = details?.passportExpiredAt,
        passportNumber = details?.passportNo,
        quotaId = details?.quotaId,
        religion = details?.religion,
        spouseName = details?.spouseName,
        sameAsPresentAddress = details?.sameAsPresentAddress,
        permanentAddress = details?.permanentAddress,
        permanentCareOff = details?.permanentCareOf,
        permanentDistrict = Message(
            messageBn = details?.permanentDistrict?.distNameBn ?: details?.permanentDistrict?.distNameEn ?: "-",
            messageEn = details?.permanentDistrict?.distNameEn ?: "-"
        ),
        permanentDistrictId = details?.permanentDistrictId,
        permanentDivision = Message(
            messageBn = details?.permanentDivision?.divNameBn ?: details?.permanentDivision?.divNameEn ?: "-",
            messageEn = details?.permanentDivision?.divNameEn ?: "-"
        ),
        permanentDivisionId = details?.permanentDivisionId,
        permanentPostCode = details?.permanentPostCode,
        permanentPostOffice = details?.permanentPostOffice,
        permanentThana = Message(
            messageBn = details?.permanentThana?.thanaNameBn ?: details?.permanentThana?.thanaNameEn ?: "-",
            messageEn = details?.permanentThana?.thanaNameEn ?: "-",
        ),
        permanentThanaId = details?.permanentThanaId,
        presentAddress = details?.presentAddress,
        presentCareOf = details?.presentCareOf,
        presentDistrict = Message(
            messageBn = details?.presentDistrict?.distNameBn ?: details?.presentDistrict?.distNameEn ?: "-",
            messageEn = details?.presentDistrict?.distNameEn ?: "-"
        ),
        presentDistrictId = details?.presentDistrictId,
        presentDivision = Message(
            messageBn = details?.presentDivision?.divNameBn ?: details?.presentDivision?.divNameEn ?: "-",
            messageEn = details?.presentDivision?.divNameEn ?: "-"
        ),
        presentDivisionId = details?.presentDivisionId,
        presentPostCode = details?.presentPostCode,
        presentPostOffice = details?.presentPostOffice,
        presentThana = Message(
            messageBn = details?.presentThana?.thanaNameBn ?: details?.presentThana?.thanaNameEn ?: "-",
            messageEn = details?.presentThana?.thanaNameEn ?: "-",
        ),
        presentThanaId = details?.presentThanaId,
        sscVerified = details?.sscIsVerified ?: false,
        hscVerified = details?.hscIsVerified ?: false
    )
}
