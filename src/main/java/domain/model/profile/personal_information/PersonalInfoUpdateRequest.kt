/*
 * Carries a personal-information update as plain values: text fields are Strings and categorical
 * fields are Int codes.
 */
package domain.model.profile.personal_information

/**
 * simplify leaves out empty Strings and Int codes at or below zero, but it always keeps password.
 */
data class PersonalInfoUpdateRequest(
    val motherName : String,
    val fatherName : String,
    val motherNameBn : String,
    val fatherNameBn : String,
    val dob : String,
    val religion : Int,
    val gender : Int,
    val maritalStatus : Int,
    val spouseName : String,
    val nationality : String,
    val birthCertificateNo : String,
    val nidNo : String,
    val passportNo : String,
    val passportExpiredAt : String,
    val drivingLicenseNo : String,
    val drivingLicenseExpireDate : String,
    val bloodGroup : Int,
    val quotaId : Int,
    val password : String
)
