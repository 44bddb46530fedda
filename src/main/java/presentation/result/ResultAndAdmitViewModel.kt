/*
 * Loads two paged lists, job results and admit cards, through their use cases and publishes both
 * in one Compose state. The first page of each is requested on creation, and the next-page methods
 * fetch more only while the reported total exceeds the items held. Each fetch collects a Resource
 * flow in the view model scope and maps Loading, Error and Success onto that list's fields. Later
 * pages are appended to the list already held. The two lists share one state object but keep
 * separate page counters.
 */
package presentation.result

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import data.source.remote.dto.admit_card.GovtJobAdmitCardDto
import data.source.remote.dto.result.GovtJobResultDto
import domain.usecase.admit_card.GetGovtJobAdmitCardUseCase
import domain.usecase.result.GetGovtJobResultUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class ResultAndAdmitViewModel(

    private val getGovtJobResultUseCase: GetGovtJobResultUseCase,
    private val getGovtJobAdmitCardUseCase: GetGovtJobAdmitCardUseCase,

    ) : ViewModel() {

    /**
     * Each update replaces the whole state through copy, so observers see one new value; callers
     * only get the read-only view.
     */
    private val _state: MutableState<ResultAndAdmitState> = mutableStateOf(ResultAndAdmitState())
    val state : State<ResultAndAdmitState> = _state

    /**
     * Current page for each list, starting at 1; raised before a next-page fetch and lowered again
     * if that fetch fails.
     */
    private var pageResult = 1
    private var pageAdmitCard = 1

    init {
        getResult()
        getAdmitCard()
    }

    fun getNextResult() {

        // Returns while a fetch for this list is running, so repeated scroll triggers cannot
        // advance the page twice.
        if (_state.value.isLoadingResult || _state.value.isLoadingResultMore) {
            return
        }

        // Missing data counts as zero, so before a first page arrives the check below fails and
        // the list is marked as ended.
        val loadedCount = _state.value.govtJobResultDto?.govtJobs?.size ?: 0
        val totalCount = _state.value.govtJobResultDto?.count ?: 0

        // Example: a count of 45 with 20 loaded requests the next page, while 45 of 45 sets the
        // end flag instead.
        if (totalCount > loadedCount) {
            pageResult++
            getResult()
        }else {
            _state.value = _state.value.copy(reachedToEndResult = true)
        }
    }

    /**
     * Same paging rule as getNextResult, applied to the admit card counter and fields.
     */
    fun getNextAdmitCard() {

        if (_state.value.isLoadingAdmitCard || _state.value.isLoadingAdmitCardMore) {
            return
        }

        val loadedAdmitCardCount = _state.value.govtJobAdmitCardDto?.govtJobs?.size ?: 0
        val totalAdmitCardCount = _state.value.govtJobAdmitCardDto?.count ?: 0

        if (totalAdmitCardCount > loadedAdmitCardCount) {
            pageAdmitCard++
            getAdmitCard()
        }else {
            _state.value = _state.value.copy(reachedToEndAdmitCard = true)
        }
    }

    private fun getResult() {
        getGovtJobResultUseCase(pageResult).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    // Page 1 drives the full loading flag and later pages drive the load-more
                    // flag.
                    _state.value = _state.value.copy(
                        isLoadingResult = pageResult == 1,
                        isLoadingResultMore = pageResult > 1
                    )
                }
                is Resource.Error -> {
                    // Undoes the increment from getNextResult, so the next call asks for the same
                    // page again.
                    if (pageResult > 1) {
                        pageResult--
                    }
                    _state.value = _state.value.copy(
                        isLoadingResult = false,
                        isLoadingResultMore = false,
                        responseErrorResult = result.message
                    )
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLoadingResult = false,
                        isLoadingResultMore = false
                    )

                    // A page above 1 is only reached after getNextResult saw non-null data with a
                    // larger count, so the held data exists here.
                    if (pageResult > 1) {
                        val updatedGovtJobDtoResult = _state.value.govtJobResultDto
                        val nextPageGovtJobDetailResult = result.data
                        updatedGovtJobDtoResult!!
                        // Appends the new page's items to the held list. A null page list adds
                        // nothing, and a null held list stays null.
                        updatedGovtJobDtoResult.govtJobs =
                            updatedGovtJobDtoResult.govtJobs?.plus(
                                nextPageGovtJobDetailResult?.govtJobs ?: emptyList()
                            )
                        _state.value =
                            _state.value.copy(govtJobResultDto = updatedGovtJobDtoResult)
                    } else {
                        // The first page replaces any held data outright.
                        _state.value = _state.value.copy(govtJobResultDto = result.data)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getAdmitCard() {
        // Mirrors getResult for admit cards, with its own counter, flags and error field.
        getGovtJobAdmitCardUseCase(pageAdmitCard).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingAdmitCard = pageAdmitCard == 1,
                        isLoadingAdmitCardMore = pageAdmitCard > 1
                    )
                }
                is Resource.Error -> {
                    // Same rollback as for results, so a failed next page is retried on the next
                    // call.
                    if (pageAdmitCard > 1) {
                        pageAdmitCard--
                    }
                    _state.value = _state.value.copy(
                        isLoadingAdmitCard = false,
                        isLoadingAdmitCardMore = false,
                        responseErrorAdmit = result.message
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLoadingAdmitCard = false,
                        isLoadingAdmitCardMore = false
                    )

                    if (pageAdmitCard > 1) {
                        val updatedGovtJobDtoAdmitCard = _state.value.govtJobAdmitCardDto
                        val nextPageGovtJobDetailAdmitCard = result.data
                        // Non-null for the same reason as in getResult: later pages follow a
                        // loaded first page.
                        updatedGovtJobDtoAdmitCard!!
                        updatedGovtJobDtoAdmitCard.govtJobs =
                            updatedGovtJobDtoAdmitCard.govtJobs?.plus(
                                nextPageGovtJobDetailAdmitCard?.govtJobs ?: emptyList()
                            )
                        _state.value =
                            _state.value.copy(govtJobAdmitCardDto = updatedGovtJobDtoAdmitCard)
                    } else {
                        _state.value = _state.value.copy(govtJobAdmitCardDto = result.data)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

}
