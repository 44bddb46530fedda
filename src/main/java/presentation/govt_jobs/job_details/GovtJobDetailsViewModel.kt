/*
 * Loads one government job's details and exposes them as Compose state: setJobId stores the id and
 * starts the fetch, whose Resource emissions are merged into GovtJobDetailsState through copy,
 * keeping fields an emission does not touch.
 */
package presentation.govt_jobs.job_details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import domain.usecase.govt_job.GetOrgJobsDetailsByIdUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class GovtJobDetailsViewModel(
    private val getOrgJobsDetailsByIdUseCase: GetOrgJobsDetailsByIdUseCase,
) : ViewModel() {
    private var _state: MutableState<GovtJobDetailsState> = mutableStateOf(GovtJobDetailsState())
    /**
     * Read-only view for the UI; only this class writes _state.
     */
    val state: State<GovtJobDetailsState> = _state

    fun setJobId(jobId: Int) {
        _state.value = _state.value.copy(jobId = jobId)
        getGovtDetails()
    }

    // getting govt job details
    private fun getGovtDetails() {
        if (_state.value.jobId == null)
            return

        // Each call launches a new collection in viewModelScope; earlier ones are not cancelled.
        getOrgJobsDetailsByIdUseCase(_state.value.jobId!!).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(isLoading = true)
                }

                is Resource.Error -> {
                    // responseError is not cleared by later Loading or Success emissions.
                    _state.value =
                        _state.value.copy(isLoading = false, responseError = result.message)
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(isLoading = false, details = result.data)
                }
            }
        }.launchIn(viewModelScope)

    }
}
