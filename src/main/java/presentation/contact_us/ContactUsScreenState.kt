/*
 * Holds the contact form's typed fields and submit status: a loading flag, a response holding
 * validation results or the server reply, and error text.
 */
package presentation.contact_us

import common.utils.UiText

import domain.model.contact_us.ContactUsSubmitResponse

data class ContactUsScreenState(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val issue: Int = -1,
    val desc: String = "",
    val isLoading: Boolean = false,
    val contactUsSubmitResponse: ContactUsSubmitResponse? = null,
    val responseError: UiText? = null
)
