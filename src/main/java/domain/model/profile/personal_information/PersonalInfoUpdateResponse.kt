/*
 * Holds the result of a personal information update as optional messages: one per validated field,
 * plus general success and error messages.
 */
package domain.model.profile.personal_information

import models.Message

/**
 * All fourteen properties default to null, so callers pass only the messages that apply.
 */
data class PersonalInfoUpdateResponse(
    val motherNameErrorMsg: Message? = null,
    val motherNameBanglaErrorMsg: Message? = null,
    val fatherNameErrorMsg: Message? = null,
    val fatherNameBanglaErrorMsg: Message? = null,
    val dobErrorMsg: Message? = null,
    val spouseErrorMsg: Message? = null,
    val birthCertificateErrorMsg: Message? = null,
    val nidErrorMsg: Message? = null,
    val passportErrorMsg: Message? = null,
    val passportExpireErrorMsg: Message? = null,
    val drivingLicenseErrorMsg: Message? = null,
    val drivingLicenseExpireErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null
)
