/*
 * Loads applied government jobs page by page through the use case and publishes each emission as a
 * new state snapshot. Construction fetches page 1; getMoreAppliedJobs advances the shared page
 * counter and fetches again, and successes on later pages are appended to the jobs already held.
 */
package presentation.applied_job.govt_job

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import data.source.remote.dto.applied_job.govt.GetGovtAppliedJobDto
import domain.usecase.applied_job.AppliedGovtJobUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class AppliedGovtJobViewModel(private val appliedGovtJobUseCase: AppliedGovtJobUseCase): ViewModel() {
    private var _state = mutableStateOf(AppliedGovtJobState())
    val state: State<AppliedGovtJobState> get() = _state

    private var page = 1


    init {
        getAppliedJobs()
    }


    private fun getAppliedJobs(){
        appliedGovtJobUseCase(page).onEach {
            when(it){
                is Resource.Loading -> {
                    // Page 1 shows the full loading indicator; later pages show only the load-more
                    // indicator.
                    _state.value = _state.value.copy(isLoading = page == 1, isLoadingMore = page > 1)
                }
                is Resource.Error -> {
                    _state.value = _state.value.copy(isLoading = false, isLoadingMore = false, responseError = it.message)
                    // Rolls the counter back so the next getMoreAppliedJobs call requests the same
                    // failed page again.
                    if (page > 1) page--
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(isLoading = false, isLoadingMore = false)
                    if (page > 1){
                        // Append the newly loaded page to the jobs already shown
                        val currentData = _state.value.appliedJobDto
                        val moreData = it.data ?: GetGovtAppliedJobDto()
                        // A null held list keeps the result null, so the new items are dropped.
                        val combineData = currentData.govtJobApplies?.plus(moreData.govtJobApplies ?: listOf())
                        currentData.govtJobApplies = combineData
                        _state.value = _state.value.copy(appliedJobDto = currentData)
                    }else
                        _state.value = _state.value.copy(appliedJobDto = it.data ?: GetGovtAppliedJobDto())

                }
            }
        }.launchIn(viewModelScope)
    }

    fun getMoreAppliedJobs(){
        // Ignores calls while any request is running, so the page counter is not advanced twice.
        if (_state.value.isLoading || _state.value.isLoadingMore) return
        // Example: 10 of count 25 loaded fetches another page; 25 of 25 sets reachedToEnd.
        if ((_state.value.appliedJobDto.govtJobApplies?.size ?: 0) < (_state.value.appliedJobDto.count ?: 0)) {
            ++page
            getAppliedJobs()
        } else{
            _state.value = _state.value.copy(reachedToEnd = true)
        }
    }

}
