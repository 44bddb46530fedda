/*
 * Maps a personal-info update response into the domain response by turning the server's error list
 * into one message per form field, plus a success message. The DTO's nullable errors, message and
 * statusCode go unchanged to ResponseMessage helpers, so this mapping does no null checks of its
 * own. A new ResponseMessage is created for each field.
 */
package data.source.remote.dto.profile.personal_info.info_update

import common.utils.ResponseMessage
import domain.model.profile.personal_information.PersonalInfoUpdateResponse

/**
 * Each field's message comes from getErrorMessage with that field's own server key names, so a new
 * form field needs both a key array here and a matching property in PersonalInfoUpdateResponse.
 */
fun PersonalInfoUpdateDto.toPersonalInfoUpdateRequest(): PersonalInfoUpdateResponse {
    // The birth certificate, NID and passport lookups each add the nationality key to their own
    // key, and successMsg passes 200 as the only acceptable status code.
    return PersonalInfoUpdateResponse(
        motherNameErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("mother_name")
        ),
        motherNameBanglaErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("mother_name_bn")
        ),
        fatherNameErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("father_name")
        ),
        fatherNameBanglaErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("father_name_bn")
        ),
        dobErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("dob")
        ),
        spouseErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("spouse_name")
        ),
        birthCertificateErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("birth_certificate_no", "nationality")
        ),
        nidErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("nid_no", "nationality")
        ),
        passportErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("passport_no", "nationality")
        ),
        passportExpireErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("passport_expired_at")
        ),
        drivingLicenseErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("license_no")
        ),
        drivingLicenseExpireErrorMsg = ResponseMessage().getErrorMessage(
            errors = this.errors,
            keys = arrayOf("validity")
        ),
        successMsg = ResponseMessage().getSuccessMsg(
            message = this.message,
            statusCode = this.statusCode,
            acceptableStatusCode = arrayOf(200)
        ),
    )
}
