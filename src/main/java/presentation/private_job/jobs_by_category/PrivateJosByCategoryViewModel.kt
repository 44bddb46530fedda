/*
 * Loads the private jobs of one category into Compose state as soon as the view model is created.
 * The use case's flow emits Loading, Error and Success resources, and each one replaces the single
 * PrivateJobsByCategoryState with a modified copy.
 */
package presentation.private_job.jobs_by_category

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob
import domain.usecase.private_job.GetPrivateJobListByCategoryUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class PrivateJosByCategoryViewModel(
    private val categoryId: Int,
    private val getPrivateJobListByCategoryUseCase: GetPrivateJobListByCategoryUseCase
) : ViewModel() {

    /**
     * Only this class writes to the backing state, and the UI reads it through the read-only state
     * view.
     */
    private var _state: MutableState<PrivateJobsByCategoryState> = mutableStateOf(PrivateJobsByCategoryState())
    val state : State<PrivateJobsByCategoryState> = _state

    init {
        // An id of zero or below skips loading, so the state keeps its defaults.
        if (categoryId > 0) {
            getJobList(categoryId)
        }
    }

    private fun getJobList(categoryId: Int) {
        // The flow is collected in viewModelScope, so collection ends when the view model is
        // cleared.
        getPrivateJobListByCategoryUseCase.invoke(categoryId).onEach { resource: Resource<List<PrivateJob>> ->
            when (resource) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(isLoadingJobList = true)
                }

                is Resource.Error -> {
                    // Because copy is used, any job list already loaded stays in place and only
                    // the loading flag and error change.
                    _state.value = _state.value.copy(isLoadingJobList = false, responseError = resource.message)
                }

                is Resource.Success -> {
                    // A null payload becomes an empty list, so the screen shows its empty message
                    // rather than handling null.
                    _state.value =
                        _state.value.copy(isLoadingJobList = false, privateJobList = resource.data ?: emptyList())
                }
            }
        }.launchIn(viewModelScope)
    }
}
