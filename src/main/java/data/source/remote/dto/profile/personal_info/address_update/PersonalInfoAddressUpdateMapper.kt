/*
 * Turns the address-update reply into the domain response. For each present and permanent address
 * field, it passes the reply's error list to ResponseMessage.getErrorMessage along with that
 * field's server key. The success text is built separately from the reply's message and status
 * code. Nothing is shared between the lookups, so they can run in any order.
 */
package data.source.remote.dto.profile.personal_info.address_update

import common.utils.ResponseMessage
import domain.model.profile.personal_information.PersonalInfoAddressUpdateResponse

/**
 * A new ResponseMessage is built for every field. The fourteen error lookups differ only in the
 * key string they pass. Adding an address field therefore needs both a server key here and a
 * matching property on PersonalInfoAddressUpdateResponse.
 */
fun PersonalInfoAddressUpdateDto.toPersonalInfoAddressUpdateResponse(): PersonalInfoAddressUpdateResponse{
    // The success message is given the reply's message and statusCode, with 200 as the only status
    // code in the accepted array.
    return PersonalInfoAddressUpdateResponse(
        // present address
        presentDivisionErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("present_division_id")),
        presentDistrictErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("present_district_id")),
        presentThanaErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("present_thana_id")),
        presentPostCodeErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("present_post_code")),
        presentPostOfficeErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("present_post_office")),
        presentCareOfErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("present_care_of")),
        presentAddressErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("present_address")),

//        permanent address
        permanentDivisionErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("permanent_division_id")),
        permanentDistrictErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("permanent_district_id")),
        permanentThanaErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("permanent_thana_id")),
        permanentPostCodeErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("permanent_post_code")),
        permanentPostOfficeErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("permanent_post_office")),
        permanentCareOfErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("permanent_care_of")),
        permanentAddressErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("permanent_address")),

        successMsg = ResponseMessage().getSuccessMsg(
            message = message,
            statusCode = statusCode,
            arrayOf(200)
        )
    )
}
