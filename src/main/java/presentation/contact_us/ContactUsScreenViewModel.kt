/*
 * Drives the contact form by prefilling name, phone and email from stored token data and copying
 * one field into the state per event. On submit it validates the trimmed fields, and any non-null
 * result is stored in the response and stops the request. Otherwise it collects the use case's
 * flow, which toggles loading, records an error or stores the reply.
 */
package presentation.contact_us

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.manager.AppStateManager
import common.utils.Resource

import domain.model.contact_us.ContactUsRequest
import domain.model.contact_us.ContactUsSubmitResponse
import domain.usecase.contact_us.ContactUsUseCase
import domain.usecase.validation.ValidateEmpty

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class ContactUsScreenViewModel(
    private val contactUsUseCase: ContactUsUseCase,
    private val validateEmpty: ValidateEmpty
) : ViewModel() {

    /**
     * Only this class writes the state; the UI reads it through the read-only State view below.
     */
    private var _state: MutableState<ContactUsScreenState> = mutableStateOf(ContactUsScreenState())
    val state: State<ContactUsScreenState> = _state

    /**
     * Keys are the issue ids sent in the request; 6 to 8 are absent, so the ids are not
     * contiguous.
     */
    private val _issueTypes =
        mapOf(
            1 to "Problem with the site",
            2 to "Request Information",
            3 to "General Feedback",
            4 to "Report Abuse",
            5 to "Report Fake Job Offer",
            9 to "Others"
        )
    val issueTypes: Map<Int, String> = _issueTypes

    init {
        // Missing token data gives an empty field rather than null, and the user can still edit
        // the prefilled values.
        onEvent(ContactUsScreenEvent.NameChanged(AppStateManager.tokenData.value?.name ?: ""))
        // Only the last 11 characters of the stored phone number are used
        onEvent(
            ContactUsScreenEvent.PhoneChanged(
                (AppStateManager.tokenData.value?.phoneNumber
                    ?: "").takeLast(11)
            )
        )
        onEvent(ContactUsScreenEvent.EmailChanged(AppStateManager.tokenData.value?.email ?: ""))
    }

    /**
     * Text is kept as typed and trimmed at submit.
     */
    fun onEvent(event: ContactUsScreenEvent) = when (event) {
        is ContactUsScreenEvent.NameChanged -> _state.value =
            _state.value.copy(name = event.name)
        is ContactUsScreenEvent.PhoneChanged -> _state.value =
            _state.value.copy(phone = event.phone)
        is ContactUsScreenEvent.EmailChanged -> _state.value =
            _state.value.copy(email = event.email)
        is ContactUsScreenEvent.IssueTypeChanged -> _state.value =
            _state.value.copy(issue = event.issueId)
        is ContactUsScreenEvent.DescriptionChanged -> _state.value =
            _state.value.copy(desc = event.desc)
        ContactUsScreenEvent.SubmitPressed -> submitFeedback()
    }

    private fun submitFeedback() {
        // Clears the results of an earlier submit so an old error or reply is not shown during
        // this attempt.
        _state.value = _state.value.copy(
            contactUsSubmitResponse = null,
            responseError = null
        )

        val nameResult = validateEmpty.execute(_state.value.name.trim())
        val phoneResult = validateEmpty.executePhoneNumber(_state.value.phone.trim())
        val emailResult = validateEmpty.execute(_state.value.email.trim())
        val issueResult = validateEmpty.executeNumber(_state.value.issue)
        val descResult = validateEmpty.execute(_state.value.desc.trim())

        // A validator signals a problem by returning non-null; all five run first so every field's
        // message is available at once.
        val hasError = listOf(
            nameResult,
            phoneResult,
            emailResult,
            issueResult,
            descResult
        ).any { it != null }

        // Validation failures reuse the response field, filling its five slots in the same order
        // as the checks, and no request is made.
        if (hasError) {
            _state.value = _state.value.copy(
                contactUsSubmitResponse = ContactUsSubmitResponse(
                    nameResult,
                    phoneResult,
                    emailResult,
                    issueResult,
                    descResult
                )
            )
            return
        }

        // The flow is collected in viewModelScope, so it stops when the view model is cleared;
        // each emitted Resource updates the state.
        contactUsUseCase.invoke(
            ContactUsRequest(
                _state.value.name.trim(),
                _state.value.phone.trim(),
                _state.value.email.trim(),
                _state.value.issue,
                _state.value.desc.trim()
            )
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> _state.value = _state.value.copy(isLoading = true)
                is Resource.Error -> _state.value =
                    _state.value.copy(isLoading = false, responseError = result.message)
                is Resource.Success -> {
                    // Name, phone and email are kept for a further message, while the issue
                    // returns to its initial -1 and the description is emptied.
                    _state.value = _state.value.copy(
                        isLoading = false,
                        contactUsSubmitResponse = result.data!!,
                        issue = -1, desc = ""
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
