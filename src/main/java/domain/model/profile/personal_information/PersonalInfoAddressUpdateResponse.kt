/*
 * Holds the outcome of a personal address update as optional messages: one per field of the
 * present and permanent address, plus overall success and error messages.
 */
package domain.model.profile.personal_information

import models.Message

/**
 * Each field defaults to null, so a caller sets only the messages that apply, and null means no
 * message; the present and permanent groups list the same seven fields in the same order.
 */
data class PersonalInfoAddressUpdateResponse(
    val presentDivisionErrorMsg: Message? = null,
    val presentDistrictErrorMsg: Message? = null,
    val presentThanaErrorMsg: Message? = null,
    val presentPostCodeErrorMsg: Message? = null,
    val presentPostOfficeErrorMsg: Message? = null,
    val presentCareOfErrorMsg: Message? = null,
    val presentAddressErrorMsg: Message? = null,

    val permanentDivisionErrorMsg: Message? = null,
    val permanentDistrictErrorMsg: Message? = null,
    val permanentThanaErrorMsg: Message? = null,
    val permanentPostCodeErrorMsg: Message? = null,
    val permanentPostOfficeErrorMsg: Message? = null,
    val permanentCareOfErrorMsg: Message? = null,
    val permanentAddressErrorMsg: Message? = null,

    val successMsg: Message? = null,
    val errorMsg: Message? = null
)
