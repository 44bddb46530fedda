/*
 * Loads government job organisations page by page into Compose state that the screen observes.
 * Page 1 is requested on construction; getGovtOrgNext moves to the next page only when no load is
 * running and `count` is still above the number of organisations already held. Otherwise it sets
 * `reachedToEnd`. Each load collects the use case's Resource flow in `viewModelScope`. Loading
 * sets flags by page, an error rolls the page back, and success replaces page 1 or appends later
 * pages.
 */
package presentation.govt_jobs.org

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import domain.model.home.GovtJobOrg
import domain.usecase.home.GetGovtJobOrgUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class GovtJobOrgModel(
    private val getGovtJobOrgUseCase: GetGovtJobOrgUseCase
) : ViewModel() {
    private val _state: MutableState<GovtJobOrgState> = mutableStateOf(GovtJobOrgState())
    val state: State<GovtJobOrgState> = _state

    /**
     * 1-based page of the latest request; getGovtOrg reads it to choose first-load or load-more
     * flags and replace or append.
     */
    private var page = 1

    init {
        getGovtOrg()
    }

    fun getGovtOrgNext() {
        // Blocks overlapping requests; e.g. count 45 with 20 loaded and nothing in flight asks for
        // page 2.
        if (!state.value.isLoading && !state.value.isLoadingMore) {
            if (state.value.govtJobOrg.count > state.value.govtJobOrg.govtOrgJobs.size) {
                ++page
                getGovtOrg()
            } else _state.value = state.value.copy(reachedToEnd = true)
        }
    }

    private fun getGovtOrg() {
        getGovtJobOrgUseCase(page).onEach {
            when (it) {
                is Resource.Loading -> {
                    // Only page 1 sets `isLoading`, so the screen's full-screen loader never
                    // replaces an already shown list.
                    _state.value = state.value.copy(
                        isLoading = page == 1, isLoadingMore = page > 1, responseError = null
                    )
                }

                is Resource.Error -> {
                    // A failed later page is requested again on the next attempt
                    if (page > 1) --page
                    _state.value =
                        state.value.copy(isLoading = false, isLoadingMore = false, responseError = it.message)
                }

                is Resource.Success -> {
                    // Flags are cleared before the data is merged, so a slow merge cannot leave a
                    // spinner behind.
                    _state.value = state.value.copy(isLoading = false, isLoadingMore = false)
                    if (page > 1) {
                        // Append the next page to the already loaded organisations
                        val response = state.value.govtJobOrg
                        // The existing object is updated in place, so `count` and other fields
                        // stay as page 1 returned them; e.g. 20 held plus 20 received gives 40.
                        response.govtOrgJobs =
                            response.govtOrgJobs + (it.data ?: GovtJobOrg()).govtOrgJobs
                        _state.value = state.value.copy(govtJobOrg = response)
                    } else {
                        // Null data on page 1 becomes an empty GovtJobOrg, which the screen shows
                        // as its empty message.
                        _state.value = state.value.copy(govtJobOrg = it.data ?: GovtJobOrg())
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
