/*
 * Loads private job categories once, when the view model is created, and exposes the result as
 * Compose state. The use case's flow is collected in viewModelScope, which ends collection when
 * the view model is cleared. Each Resource emission replaces the state with a copy, so any field a
 * branch does not set keeps its previous value.
 */
package presentation.private_job.category

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import domain.usecase.private_job.GetPrivateJobCategoryUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class PrivateJosCategoryViewModel(
    private val getPrivateJobCategoryUseCase: GetPrivateJobCategoryUseCase
) : ViewModel() {

    /**
     * Only this class writes the state; the UI reads the same object through the read-only state
     * property.
     */
    private var _state: MutableState<PrivateJobCategoryState> = mutableStateOf(PrivateJobCategoryState())
    val state: State<PrivateJobCategoryState> = _state

    init {
        getPrivateJobCategory()
    }

    private fun getPrivateJobCategory(){
        getPrivateJobCategoryUseCase().onEach {
            // Error keeps any categories loaded earlier, and Success neither clears responseError
            // nor keeps a null list, so a null payload becomes an empty list while an earlier
            // error message stays in the state.
            when(it){
                is Resource.Error -> _state.value = _state.value.copy(
                    isLoadingPrivateJobCategoryList = false,
                    responseError = it.message
                )
                is Resource.Loading -> _state.value = _state.value.copy(
                    isLoadingPrivateJobCategoryList = true
                )
                is Resource.Success -> _state.value = _state.value.copy(
                    isLoadingPrivateJobCategoryList = false,
                    privateJobCategory = it.data ?: emptyList()
                )
            }
        }.launchIn(viewModelScope)
    }
}
