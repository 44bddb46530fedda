/*
 * Starts fetching hot jobs as soon as it is constructed and exposes the result as read-only
 * Compose state. Each Resource emitted by the use case's flow replaces the state with a copy, so
 * fields an event does not touch keep their earlier values. The collection runs in viewModelScope
 * and stops with it.
 */
package presentation.home.tabs.hot_jobs

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import domain.usecase.private_job.GetPrivateHotJobListUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class HotJobsViewModel(
    private val getPrivateHotJobListUseCase: GetPrivateHotJobListUseCase
) : ViewModel() {

    private val _state = mutableStateOf(HotJobsTabState())
    val state: State<HotJobsTabState> = _state

    init {
        getJobs()
    }

    private fun getJobs() {

        getPrivateHotJobListUseCase()
            .onEach {
                when(it) {
                    is Resource.Loading -> {
                        _state.value = state.value.copy(isLoading = true)
                    }
                    is Resource.Error -> {
                        // The job list is left as it was, so jobs from an earlier Success would
                        // still be shown.
                        _state.value = state.value.copy(isLoading = false, responseError = it.message)
                    }
                    is Resource.Success -> {
                        // Null data becomes an empty list, which makes the tab show its
                        // empty-state message.
                        _state.value = state.value.copy(isLoading = false, privateJobList = it.data ?: emptyList())
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
