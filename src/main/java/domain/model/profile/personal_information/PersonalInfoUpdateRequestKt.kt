/*
 * Flattens a PersonalInfoUpdateRequest into a map of snake_case keys to String values, keeping
 * only fields that hold a value, plus a few fields whose inclusion depends on another field.
 */
package domain.model.profile.personal_information

import java.util.HashMap
import models.enums.MaritalStatus

/**
 * Builds a fresh map on each call and turns Int codes into decimal strings, so gender 2 gives "2"
 * and gender 0 is left out.
 */
fun PersonalInfoUpdateRequest.simplify() : HashMap<String,String>{
    val map = HashMap<String,String>()
    if(motherName.isNotEmpty())
        map["mother_name"] = motherName
    if(fatherName.isNotEmpty())
        map["father_name"] = fatherName
    if(motherNameBn.isNotEmpty())
        map["mother_name_bn"] = motherNameBn
    if(fatherNameBn.isNotEmpty())
        map["father_name_bn"] = fatherNameBn
    if(dob.isNotEmpty())
        map["dob"] = dob
    if(religion > 0)
        map["religion"] = religion.toString()
    if(gender > 0)
        map["gender"] = gender.toString()
    if(maritalStatus > 0)
        map["marital_status"] = maritalStatus.toString()
    // The check is on the MARRIED id rather than on spouseName, so an empty spouse name is still
    // sent for a married status.
    if(maritalStatus == MaritalStatus.MARRIED.id)
        map["spouse_name"] = spouseName
    if(nationality.isNotEmpty())
        map["nationality"] = nationality
    if(birthCertificateNo.isNotEmpty())
        map["birth_certificate_no"] = birthCertificateNo
    if(nidNo.isNotEmpty())
        map["nid_no"] = nidNo
    if(passportNo.isNotEmpty())
        map["passport_no"] = passportNo
    // The expiry is keyed on the passport number, so it is sent whenever a number exists, even if
    // the expiry is empty; license validity below works the same way.
    if(passportNo.isNotEmpty())
        map["passport_expired_at"] = passportExpiredAt
    if(drivingLicenseNo.isNotEmpty())
        map["license_no"] = drivingLicenseNo
    if(drivingLicenseNo.isNotEmpty())
        map["validity"] = drivingLicenseExpireDate
    if(bloodGroup > 0)
        map["blood_group"] = bloodGroup.toString()
    if(quotaId > 0)
        map["quota_id"] = quotaId.toString()
    // Always added, even when empty.
    map["password"] = password

    return map

}
