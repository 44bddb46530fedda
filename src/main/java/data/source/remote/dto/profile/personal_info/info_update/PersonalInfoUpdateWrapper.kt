package data.source.remote.dto.profile.personal_info.info_update

import common.utils.ResponseMessage
import domain.model.profile.personal_information.PersonalInfoUpdateResponse

/**
 * Maps the server response into one error text per form field, each looked up by the field's
 * pointer name. Birth certificate, NID and passport number also look up the "nationality" pointer,
 * so errors reported against nationality are checked for those three fields too.
 */
fun PersonalInfoUpdateDto.toPersonalInfoUpdateRequest(): PersonalInfoUpdateResponse {
    // The status message is checked against 200 as the only success code. A null error list is
    // passed unchanged to every field lookup.
    return PersonalInfoUpdateResponse(
        mother_name = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("mother_name")
        ),
        mother_name_bn = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("mother_name_bn")
        ),
        father_name = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("father_name")
        ),
        father_name_bn = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("father_name_bn")
        ),
        dob = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("dob")
        ),
        spouse_name = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("spouse_name")
        ),
        birth_certificate_no = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("birth_certificate_no", "nationality")
        ),
        nid_no = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("nid_no", "nationality")
        ),
        passport_no = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("passport_no", "nationality")
        ),
        passport_expired_at = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("passport_expired_at")
        ),
        license_no = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("license_no")
        ),
        validity = ResponseMessage().getErrorMessage(
            errorArray = this.errors,
            pointerNames = arrayOf("validity")
        ),
        statusMessage = ResponseMessage().getSuccessMsg(
            message = this.message,
            status = this.statusCode,
            successStatus = arrayOf(200)
        ),
    )
}
