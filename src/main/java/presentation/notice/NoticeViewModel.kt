/*
 * Feeds two independently paged notice lists, general notices and government job notices, into one
 * observable NoticeState. Each list has its own page counter. Init fetches page 1 of both, and the
 * screen calls the getNext methods for further pages. Every fetch collects a use case flow in
 * viewModelScope and maps its Loading, Error and Success emissions onto that list's fields only.
 */
package presentation.notice

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import domain.usecase.notice.GetGeneralNoticeUseCase
import domain.usecase.notice.GetGovtJobNoticeUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class NoticeViewModel(
    private val getGeneralNoticeUseCase : GetGeneralNoticeUseCase,
    private val getGovtJobNoticeUseCase: GetGovtJobNoticeUseCase
) : ViewModel() {
    /**
     * Every write copies the current value, so updates from the two concurrently collected flows
     * keep the other list's fields intact.
     */
    private var _state = mutableStateOf(NoticeState())
    val state: State<NoticeState> = _state
    /**
     * Page last requested for general notices. It rises in getNextGeneralNotice and steps back
     * when a later page fails.
     */
    private var pageGeneralNotice = 1
    private var pageGovtJobNotice = 1
    init {
        getGeneralNotice()
        getGovtJobNotice()
    }

    fun getNextGeneralNotice(){
        // Ignores the call while either load of this list is in flight, so the page counter cannot
        // advance twice for one outstanding request.
        if (!_state.value.isLoadingGeneralNotice && !_state.value.isLoadingGeneralNoticeMore){
            val size = _state.value.generalNoticeDto?.notices?.size?: 0
            val count = _state.value.generalNoticeDto?.count?: 0
            // For example, with a count of 25 and 10 held, this moves to page 2; once all 25 are
            // held, the end flag is set instead. Before any data loads, both values are 0, so the
            // flag is set and no request is made.
            if (count > size) pageGeneralNotice++ else {
                _state.value = _state.value.copy(reachedToEndGeneralNotice = true)
                return
            }
            getGeneralNotice()
        }
    }

    /**
     * Mirrors getNextGeneralNotice for the government job list, using its own page counter and end
     * flag.
     */
    fun getNextGovtJobNotice(){
        if (!_state.value.isLoadingGovtJobNotice && !_state.value.isLoadingGovtJobNoticeMore){
            val size = _state.value.govtJobNoticeDto?.govtJobs?.size?: 0
            val count = _state.value.govtJobNoticeDto?.count?: 0
            if (count > size) pageGovtJobNotice++ else {
                _state.value = _state.value.copy(reachedToEndGovtJobNotice = true)
                return
            }
            getGovtJobNotice()
        }
    }

    private fun getGeneralNotice(){
        getGeneralNoticeUseCase(pageGeneralNotice).onEach { response ->
            when(response){
                is Resource.Loading -> {
                    // Page 1 sets the first-load flag and later pages set the load-more flag, so
                    // the UI can tell an initial load from an appended one. Any earlier error is
                    // cleared.
                    _state.value = _state.value.copy(
                        isLoadingGeneralNotice = pageGeneralNotice == 1,
                        isLoadingGeneralNoticeMore = pageGeneralNotice > 1,
                        responseErrorGeneralNotice = null
                    )
                }
                is Resource.Error -> {
                    // Steps back so the next getNextGeneralNotice call requests the failed page
                    // again: a failed page 3 resets to 2, which the next call raises back to 3.
                    if (pageGeneralNotice > 1) pageGeneralNotice--
                    _state.value = _state.value.copy(
                        isLoadingGeneralNotice = false,
                        isLoadingGeneralNoticeMore = false,
                        responseErrorGeneralNotice = response.message,
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLoadingGeneralNotice = false,
                        isLoadingGeneralNoticeMore = false,
                    )
                    // Later pages append rather than replace: the held dto's notices become
                    // themselves plus the new page's notices (empty if none came back), and that
                    // object is written back into state.
                    if (pageGeneralNotice > 1){
                        val responseModel = _state.value.generalNoticeDto.apply {
                            this!!.notices = this.notices?.plus(response.data?.notices?: emptyList())
                        }
                        _state.value = _state.value.copy(
                            generalNoticeDto = responseModel
                        )
                    } else {
                        // Page 1 replaces the held dto outright with the response data.
                        _state.value = _state.value.copy(
                            generalNoticeDto = response.data
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same flow as getGeneralNotice, applied to the government job list's counter and fields;
     * pages after the first extend the held govtJobs.
     */
    private fun getGovtJobNotice(){
        getGovtJobNoticeUseCase(pageGovtJobNotice).onEach { response ->
            when(response){
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingGovtJobNotice = pageGovtJobNotice == 1,
                        isLoadingGovtJobNoticeMore = pageGovtJobNotice > 1,
                        responseErrorGovtJobNotice = null
                    )
                }
                is Resource.Error -> {
                    if (pageGovtJobNotice > 1) pageGovtJobNotice--
                    _state.value = _state.value.copy(
                        isLoadingGovtJobNotice = false,
                        isLoadingGovtJobNoticeMore = false,
                        responseErrorGovtJobNotice = response.message,
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLoadingGovtJobNotice = false,
                        isLoadingGovtJobNoticeMore = false,
                    )
                    if (pageGovtJobNotice > 1){
                        val responseModel = _state.value.govtJobNoticeDto.apply {
                            this!!.govtJobs = this.govtJobs?.plus(response.data?.govtJobs?: emptyList())
                        }
                        _state.value = _state.value.copy(
                            govtJobNoticeDto = responseModel
                        )
                    } else {
                        _state.value = _state.value.copy(
                            govtJobNoticeDto = response.data
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
