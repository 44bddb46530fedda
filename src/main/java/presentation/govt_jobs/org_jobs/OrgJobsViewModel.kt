/*
 * Holds the state of a screen that lists one organization's jobs and loads that list whenever an
 * organization id is set. setOrgId stores the id in the observable state and then calls
 * getOrgJobs. getOrgJobs collects the use case's flow in viewModelScope and turns each Loading,
 * Error or Success emission into a fresh copy of the state.
 */
package presentation.govt_jobs.org_jobs

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import domain.usecase.govt_job.GetOrgJobsUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class OrgJobsViewModel(
    private val getOrgJobsUseCase: GetOrgJobsUseCase
): ViewModel() {

    private val _state = mutableStateOf(OrgJobsState())
    val state: State<OrgJobsState> = _state

    fun setOrgId(orgId: Int){
        _state.value = _state.value.copy(
            orgId = orgId
        )

        getOrgJobs()
    }

    private fun getOrgJobs(){
        // getOrgJobs relies on setOrgId having stored an id first; if no id is stored, nothing is
        // launched.
        if(_state.value.orgId == null)
            return

        val orgId = _state.value.orgId!!

        getOrgJobsUseCase(orgId).onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoading = true
                    )
                }
                is Resource.Error -> {
                    // An error leaves jobList as it was, so earlier results stay in the state next
                    // to the message.
                    _state.value = _state.value.copy(
                        responseError = result.message,
                        isLoading = false
                    )
                }
                is Resource.Success -> {
                    // Null data becomes an empty list, so a success never puts a null list into
                    // the state.
                    _state.value = _state.value.copy(
                        jobList = result.data?: emptyList(),
                        isLoading = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
