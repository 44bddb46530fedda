/*
 * Holds the state of a private job application form, takes edits as events, validates them and
 * submits the request through a use case. Salary edits enter the request only if they pass a digit
 * check, while the resume is stored as given. A submit event clears old field errors and the
 * response error, then jobApply either records per-field empty-value messages or collects the use
 * case's Resource flow in viewModelScope, updating loading, error and response as each item
 * arrives. The request's job id is set only through setJobId.
 */
package presentation.private_job_apply

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import domain.model.private_job_apply.PrivateJobApplyResponse
import domain.usecase.private_job_apply.PrivateJobApplyUseCase
import domain.usecase.validation.ValidateEmpty
import domain.usecase.validation.ValidateOnlyDigit

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class PrivateJobApplyViewModel(
    private val privateJobApplyUseCase: PrivateJobApplyUseCase,
    private val validateEmpty: ValidateEmpty,
    private val validateOnlyDigit: ValidateOnlyDigit
) : ViewModel() {

    /**
     * Each update replaces the whole value with a copy, so readers of state always see a new
     * object and never a half-edited one.
     */
    private val _state: MutableState<PrivateJobApplyState> = mutableStateOf(PrivateJobApplyState())
    val state: State<PrivateJobApplyState> = _state

    var jobId: Int? = null

    /**
     * The id is kept both in jobId and as jobId in the request that gets submitted.
     */
    fun setJobId(jobId: Int) {
        this.jobId = jobId
        _state.value = _state.value.copy(
            privateJobApplyRequest = _state.value.privateJobApplyRequest.copy(jobId = jobId)
        )
    }

    fun onEvent(event: PrivateJobApplyEvent) {
        when (event) {

            is PrivateJobApplyEvent.PresentSalaryChanged -> {
                val salary = event.salary

                // Input the validator rejects is dropped, and the previous salary stays in the
                // request unchanged.
                if (validateOnlyDigit.execute(salary)) {
                    _state.value = _state.value.copy(
                        privateJobApplyRequest = _state.value.privateJobApplyRequest.copy(
                            presentSalary = salary
                        )
                    )
                }
            }

            is PrivateJobApplyEvent.ExpectedSalaryChanged -> {
                val salary = event.salary
                // Same rule as the present salary: rejected input leaves the stored value as it
                // was.
                if (validateOnlyDigit.execute(salary)) {
                    _state.value = _state.value.copy(
                        privateJobApplyRequest = _state.value.privateJobApplyRequest.copy(
                            expectedSalary = salary
                        )
                    )
                }
            }

            is PrivateJobApplyEvent.ResumeChanged -> {
                _state.value = _state.value.copy(
                    privateJobApplyRequest = _state.value.privateJobApplyRequest.copy(
                        resume = event.sharedFile
                    )
                )
            }

            PrivateJobApplyEvent.VerifyOtpSubmit -> {
                // Clear previous validation results and error before submitting
                _state.value = _state.value.copy(
                    privateJobApplyResponse = PrivateJobApplyResponse(),
                    responseError = null
                )
                jobApply()
            }
        }
    }


    private fun jobApply() {
        // Stops a second submission while an earlier flow is still loading; without it the use
        // case would run twice.
        if (_state.value.isLoading) return

        val presentSalaryResult =
            validateEmpty.execute(_state.value.privateJobApplyRequest.presentSalary)

        val expectedSalaryResult =
            validateEmpty.execute(_state.value.privateJobApplyRequest.expectedSalary)
        // Each result is an error message or null. If only the present salary fails, only
        // presentSalaryErrorMsg is set and no request is sent.
        val hasError = listOf(
            presentSalaryResult,
            expectedSalaryResult
        ).any { it != null }

        if (hasError) {
            _state.value = _state.value.copy(
                privateJobApplyResponse = PrivateJobApplyResponse(
                    presentSalaryErrorMsg = presentSalaryResult,
                    expectedSalaryErrorMsg = expectedSalaryResult,
                )
            )
            // Returns before isLoading is touched, so the user can correct the fields and submit
            // again.
            return
        }

        _state.value = _state.value.copy(privateJobApplyResponse = PrivateJobApplyResponse())


        // Every emission is handled in order, and the collection is tied to viewModelScope, so it
        // ends when the view model is cleared.
        privateJobApplyUseCase(
            privateJobApplyRequest = _state.value.privateJobApplyRequest
        )
            .onEach { resource ->

                when (resource) {
                    is Resource.Loading -> {
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                    is Resource.Error -> {
                        // An error ends loading and keeps the earlier response, so the form's
                        // field messages stay cleared.
                        _state.value = _state.value.copy(
                            isLoading = false,
                            responseError = resource.message
                        )
                    }

                    is Resource.Success -> {

                        // A success without data falls back to an empty response, so this field
                        // never holds null.
                        _state.value = _state.value.copy(
                            isLoading = false,
                            privateJobApplyResponse = resource.data ?: PrivateJobApplyResponse()
                        )

                    }
                }
            }.launchIn(viewModelScope)
    }


}
