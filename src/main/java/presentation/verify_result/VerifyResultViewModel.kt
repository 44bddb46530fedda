/*
 * Holds the form state for verifying SSC and HSC results and feeds two use-case flows into it. On
 * creation it loads education lookup data. Each field event copies a new request into the state,
 * and a verify press clears the old response and error before sending the current request. Both
 * flows turn Loading, Error and Success into their own loading flag plus a shared responseError,
 * and are collected in viewModelScope so collection ends with the view model. Compose readers
 * observe the read-only state view.
 */
package presentation.verify_result

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import data.source.remote.dto.education.JobSeekerEducations
import data.source.remote.dto.verify_result.VerifyResultDto

import domain.usecase.education.GetJobSeekerEducationUtilsUseCase
import domain.usecase.result_verify.ResultVerifyUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class VerifyResultViewModel(
    private val resultVerifyUseCase: ResultVerifyUseCase,
    private val getJobSeekerEducationUtilsUseCase: GetJobSeekerEducationUtilsUseCase,
) : ViewModel() {

    /**
     * Every update replaces the whole state through copy, so Compose sees a new value and
     * recomposes.
     */
    private var _state: MutableState<VerifyResultState> = mutableStateOf(VerifyResultState())

    val state: State<VerifyResultState> = _state

    init {
        // Runs once per instance, before any event can be handled.
        getEducationUtils()
    }

    fun onEvent(event: VerifyResultEvent) {
        // Each field event copies only its own field of the nested request and keeps the rest. For
        // example, SscRollChange("123") replaces sscRoll while sscBoard and the HSC fields stay as
        // they were.
        when (event) {
            is VerifyResultEvent.SscBoardChange -> _state.value = _state.value.copy(
                verifyResultRequest = _state.value.verifyResultRequest.copy(sscBoard = event.board)
            )
            is VerifyResultEvent.SscRollChange -> _state.value = _state.value.copy(
                verifyResultRequest = _state.value.verifyResultRequest.copy(sscRoll = event.roll)
            )
            is VerifyResultEvent.SscRegistrationChange -> _state.value = _state.value.copy(
                verifyResultRequest = _state.value.verifyResultRequest.copy(sscRegistration = event.registration)
            )
            is VerifyResultEvent.SscPassingYearChange -> _state.value = _state.value.copy(
                verifyResultRequest = _state.value.verifyResultRequest.copy(sscPassingYear = event.passingYear)
            )
            is VerifyResultEvent.HscBoardChange -> _state.value = _state.value.copy(
                verifyResultRequest = _state.value.verifyResultRequest.copy(hscBoard = event.board)
            )
            is VerifyResultEvent.HscRollChange -> _state.value = _state.value.copy(
                verifyResultRequest = _state.value.verifyResultRequest.copy(hscRoll = event.roll)
            )
            is VerifyResultEvent.HscRegistrationChange -> _state.value = _state.value.copy(
                verifyResultRequest = _state.value.verifyResultRequest.copy(hscRegistration = event.registration)
            )
            is VerifyResultEvent.HscPassingYearChange -> _state.value = _state.value.copy(
                verifyResultRequest = _state.value.verifyResultRequest.copy(hscPassingYear = event.passingYear)
            )
            VerifyResultEvent.VerifyResultPressed -> {
                verifyResult()
            }
            // Clears only the response and the error; the request and both loading flags are kept.
            VerifyResultEvent.ResetResponse -> {
                _state.value = _state.value.copy(
                    verifyResultResponse = VerifyResultDto(),
                    responseError = null
                )
            }
        }
    }

    private fun getEducationUtils() {
        // Clears an earlier error first so that a stale message does not show while the lookup
        // data loads.
        _state.value = _state.value.copy(
            responseError = null
        )
        getJobSeekerEducationUtilsUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value =
                        _state.value.copy(isLoadingUpdateEducationUtils = true)
                }
                is Resource.Error -> {
                    // On error the previous educationUtils value is kept and only the message is
                    // stored.
                    _state.value =
                        _state.value.copy(isLoadingUpdateEducationUtils = false, responseError = result.message)
                }
                is Resource.Success -> {
                    // result.data is assigned directly, unlike the verify response, which falls
                    // back to an empty DTO.
                    _state.value =
                        _state.value.copy(isLoadingUpdateEducationUtils = false, educationUtils = result.data)
                }
            }
        }.launchIn(scope = viewModelScope)
    }

    private fun verifyResult() {
        // Resetting first keeps the previous response or error from showing next to the new
        // attempt.
        onEvent(VerifyResultEvent.ResetResponse)

        // The request is taken as it stands at the moment of the press.
        resultVerifyUseCase.invoke(_state.value.verifyResultRequest).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value =
                        _state.value.copy(isLoadingVerifyResult = true)
                }
                is Resource.Error -> {
                    _state.value =
                        _state.value.copy(isLoadingVerifyResult = false, responseError = result.message)
                }
                is Resource.Success -> {
                    // A null payload becomes an empty VerifyResultDto, so verifyResultResponse
                    // never holds null.
                    _state.value =
                        _state.value.copy(
                            isLoadingVerifyResult = false,
                            verifyResultResponse = result.data ?: VerifyResultDto()
                        )
                }
            }
        }.launchIn(scope = viewModelScope)
    }
}
