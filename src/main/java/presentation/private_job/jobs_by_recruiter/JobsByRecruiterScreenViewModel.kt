/*
 * Holds the recruiter job screen state in a Compose state holder and fills it from the recruiter
 * job use case. A caller passes a recruiter id to setRecruiterIds, which stores it and then starts
 * collecting the use case's flow in viewModelScope. Each emitted Resource replaces the state with
 * a modified copy, so readers of state see the Loading, Error and Success transitions in the order
 * they arrive.
 */
package presentation.private_job.jobs_by_recruiter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import domain.usecase.private_job.GetJobByRecruiterUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class JobsByRecruiterScreenViewModel(
    private val getJobByRecruiterUseCase: GetJobByRecruiterUseCase
): ViewModel() {

    private var _state = mutableStateOf(JobsByRecruiterScreenState())
    /**
     * Read-only view; only this class writes through _state.
     */
    val state: State<JobsByRecruiterScreenState> = _state

    fun setRecruiterIds(recruiterId: Int) {
        _state.value = _state.value.copy(recruiterId = recruiterId)
        getJobList()
    }

    private fun getJobList() {
        // Nothing is fetched while recruiterId is null.
        _state.value.recruiterId?.let { recruiterId ->
            getJobByRecruiterUseCase(recruiterId).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        _state.value = _state.value.copy(isLoadingJobList = true)
                    }
                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            isLoadingJobList = false,
                            responseError = result.message
                        )
                    }
                    is Resource.Success -> {
                        // A null payload becomes an empty list rather than leaving the list null.
                        _state.value = _state.value.copy(
                            isLoadingJobList = false,
                            privateJobList = result.data ?: emptyList()
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

}
