/*
 * Loads one general notice by id and exposes its progress as Compose state. Setting an id stores
 * it in the state and then starts collecting the use case's flow. Each Loading, Error or Success
 * result is written to a copy of the current state. Only this class can write the private mutable
 * state, and the screen reads it through the read-only view.
 */
package presentation.notice.general_notice_details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import data.source.remote.dto.notice.GeneralNoticeDetailsDto
import domain.usecase.notice.GetGeneralNoticeDetailsNoticeUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class GeneralNoticeDetailsViewModel (
    private val getGeneralNoticeDetailsNoticeUseCase:GetGeneralNoticeDetailsNoticeUseCase
): ViewModel() {

    private var  _state : MutableState<GeneralNoticeDetailsState> = mutableStateOf(GeneralNoticeDetailsState())
    /**
     * Same object as _state, typed read-only so callers can observe it but not assign to it.
     */
    val state : State<GeneralNoticeDetailsState> = _state

    private var getGeneralNoticeDetailsJob : Job? = null


    /**
     * The id must be stored before the fetch starts, since getGeneralNoticeDetails reads it from
     * the state.
     */
    fun setGeneralNoticeId (id : Int){
        _state.value = _state.value.copy(
            noticeId = id
        )
        getGeneralNoticeDetails()
    }

    private fun getGeneralNoticeDetails(){
        // Each call cancels the previous collection and launches a new one in viewModelScope that
        // ends when the view model is cleared.
        getGeneralNoticeDetailsJob?.cancel()
        getGeneralNoticeDetailsJob = getGeneralNoticeDetailsNoticeUseCase.invoke(_state.value.noticeId).onEach { result : Resource<GeneralNoticeDetailsDto> ->
            when(result){
                is Resource.Loading->{
                    // Loading only changes the flag, so earlier details and any earlier error stay
                    // in place.
                    _state.value = _state.value.copy(
                        isLoading = true
                    )
                }
                is Resource.Error->{
                    // An error keeps earlier details, and a later success clears this error.
                    _state.value = _state.value.copy(
                        isLoading = false,
                        responseErrorGeneralNotice = result.message
                    )
                }
                is Resource.Success->{
                    _state.value = _state.value.copy(
                        isLoading = false,
                        generalNoticeDetailsDto = result.data,
                        responseErrorGeneralNotice = GeneralNoticeDetailsState().responseErrorGeneralNotice
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

}
