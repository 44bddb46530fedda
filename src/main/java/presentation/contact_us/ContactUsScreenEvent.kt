/*
 * Each contact form field edit and the submit action is one event subtype, so a handler can branch
 * over all of them exhaustively with when.
 */
package presentation.contact_us

sealed class ContactUsScreenEvent {
    data class NameChanged(val name: String) : ContactUsScreenEvent()
    data class EmailChanged(val email: String) : ContactUsScreenEvent()
    data class PhoneChanged(val phone: String) : ContactUsScreenEvent()
    data class IssueTypeChanged(val issueId: Int) : ContactUsScreenEvent()
    data class DescriptionChanged(val desc: String) : ContactUsScreenEvent()
    object SubmitPressed : ContactUsScreenEvent()
}
