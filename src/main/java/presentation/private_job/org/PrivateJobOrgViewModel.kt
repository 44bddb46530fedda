/*
 * Loads one organisation's private job listings page by page and exposes them as Compose state.
 * setOrgId stores the id and fetches the current page, which starts at 1. getNextPage moves to the
 * next page only when no load is running and fewer jobs are held than the reported count;
 * otherwise it marks the end. Each value from the use case flow updates the loading flags, the
 * error or the job list, and later pages are appended onto the organisation already held. setOrgId
 * must run before getNextPage, because getOrgJobs force-unwraps orgId.
 */
package presentation.private_job.org

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import domain.model.private_job.PrivateJobOrg
import domain.usecase.private_job.GetPrivateJobOrgUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class PrivateJobOrgViewModel(private val getPrivateJobOrgUseCase: GetPrivateJobOrgUseCase) :
    ViewModel() {

    /**
     * Must be set through setOrgId before any fetch, since getOrgJobs unwraps it with !!.
     */
    var orgId: Int? = null

    private var _state = mutableStateOf(PrivateJobOrgState())
    val state: State<PrivateJobOrgState> = _state
    /**
     * One-based page of the latest request; raised before a next-page fetch and lowered again if
     * that fetch fails.
     */
    private var page = 1

    fun setOrgId(orgId: Int) {
        this.orgId = orgId
        getOrgJobs()
    }

    fun getNextPage() {
        // Stops a second request from starting while one is in flight, so the page cannot advance
        // twice.
        if (!_state.value.isLoading && !_state.value.isLoadingMore) {
            // Example: count 45 with 20 jobs held means more remain, so page goes from 1 to 2;
            // with 45 of 45 held, reachedToEnd is set instead.
            if (_state.value.privateJobOrg.count > _state.value.privateJobOrg.privateOrgJobs.size) {
                page++
                getOrgJobs()
            } else {
                _state.value = _state.value.copy(
                    reachedToEnd = true
                )
            }
        }
    }

    private fun getOrgJobs() {
        getPrivateJobOrgUseCase(page, orgId!!).onEach {
            when (it) {
                is Resource.Loading -> {
                    // The first page shows the full loading indicator, and later pages show only
                    // the load-more one.
                    _state.value = _state.value.copy(
                        isLoading = page == 1,
                        isLoadingMore = page > 1
                    )
                }

                is Resource.Error -> {
                    // A failed later page is asked for again on the next load.
                    if (page > 1) page--
                    _state.value = _state.value.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        responseError = it.message
                    )
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLoading = false,
                        isLoadingMore = false
                    )
                    if (page > 1) {
                        val loaded = _state.value.privateJobOrg
                        // A success without data adds no jobs.
                        val nextPage = it.data ?: PrivateJobOrg()
                        // Appends onto the organisation already in state, so the list grows across
                        // pages instead of being replaced.
                        loaded.privateOrgJobs += nextPage.privateOrgJobs
                        _state.value = _state.value.copy(
                            privateJobOrg = loaded,
                        )
                    } else {
                        // Page 1 replaces whatever organisation was held before.
                        _state.value = _state.value.copy(
                            privateJobOrg = it.data ?: PrivateJobOrg(),
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)

    }
}
