/*
 * Loads the profile details and the total list as soon as the view model is created, each by
 * collecting a use-case flow in viewModelScope and turning every Resource it emits into a new
 * DashboardScreenState. Both collectors write to the same state through copy, so each keeps the
 * other request's fields, and both report failures in the single responseError field.
 */
package presentation.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import data.source.remote.dto.job_seeker_total_list.JobSeekerTotalListDto

import domain.model.profile.overview.JobSeekerProfileDetails
import domain.usecase.job_seeker_total_list.GetJobSeekerTotalListUseCase
import domain.usecase.profile.overview.GetJobSeekerDetailsUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class DashboardScreenViewModel(
    private val getJobSeekerDetailsUseCase: GetJobSeekerDetailsUseCase,
    private val getJobSeekerTotalListUseCase: GetJobSeekerTotalListUseCase
): ViewModel() {
    /**
     * Only this view model writes the state; screens read it through the read-only state view
     * below.
     */
    private var _state: MutableState<DashboardScreenState> = mutableStateOf(DashboardScreenState())
    val state : State<DashboardScreenState> = _state
    init {
        getUserDetails()
        getJobSeekerTotalList()
    }

    private fun getUserDetails() {
        getJobSeekerDetailsUseCase().onEach { response ->
            when(response) {
                is Resource.Error -> {
                    // Errors from either request land here, and neither Success branch clears
                    // responseError, so an earlier failure stays set after the other request
                    // succeeds.
                    _state.value = state.value.copy(isLoadingUserDetails = false, responseError = response.message)
                }
                is Resource.Loading -> {
                    _state.value = state.value.copy(isLoadingUserDetails = true)
                }
                is Resource.Success -> {
                    // A null payload on success falls back to an empty JobSeekerProfileDetails, so
                    // the state holds an empty object rather than null.
                    _state.value = state.value.copy(isLoadingUserDetails = false, jobSeekerProfileDetails = response.data?: JobSeekerProfileDetails())
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getJobSeekerTotalList() {
        getJobSeekerTotalListUseCase().onEach { response ->
            when(response) {
                is Resource.Error -> {
                    _state.value = state.value.copy(isLoadingJobSeekerTotalList = false, responseError = response.message)
                }
                is Resource.Loading -> {
                    _state.value = state.value.copy(isLoadingJobSeekerTotalList = true)
                }
                is Resource.Success -> {
                    _state.value = state.value.copy(isLoadingJobSeekerTotalList = false, jobSeekerTotalListDto = response.data?: JobSeekerTotalListDto())
                }
            }
        }.launchIn(viewModelScope)
    }
}
