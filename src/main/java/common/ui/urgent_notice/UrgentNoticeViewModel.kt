/*
 * Fetches the urgent notice once, when the view model is constructed, and exposes the outcome as
 * observable Compose state. The use case's flow is collected in viewModelScope, so collection
 * stops when the view model is cleared. Each Resource emission replaces the state with a copy, so
 * fields that a branch does not touch carry over from the earlier state.
 */
package common.ui.urgent_notice

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import domain.usecase.notice.GetUrgentNoticeUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class UrgentNoticeViewModel(
    private val getUrgentNoticeUseCase: GetUrgentNoticeUseCase,
) : ViewModel() {

    /**
     * Only this class writes the state; callers get it read-only through state.
     */
    private var _state: MutableState<UrgentNoticeState> = mutableStateOf(UrgentNoticeState())
    val state: State<UrgentNoticeState> = _state

    init {
        println("view model initialize")
        getNotice()
    }

    private fun getNotice() {
        getUrgentNoticeUseCase()
            .onEach {
                when (it) {
                    is Resource.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }
                    is Resource.Error -> {
                        // An error keeps any notice that was loaded earlier, since copy leaves
                        // urgentNoticeDto unchanged.
                        _state.value = _state.value.copy(
                            responseError = it.message,
                            isLoading = false,
                        )
                    }
                    is Resource.Success -> {
                        _state.value = _state.value.copy(
                            urgentNoticeDto = it.data,
                            isLoading = false,
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }
}
