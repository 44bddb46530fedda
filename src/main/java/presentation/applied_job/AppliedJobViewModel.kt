/*
 * Holds the state of the applied-job list screen and runs its paging, delete and salary-update
 * requests. Each request is a use-case flow collected in viewModelScope, and its Loading, Error
 * and Success steps become copies of the single AppliedJobState. The page counter is shared by all
 * three requests: loading more advances it, a failed load rolls it back, and a successful delete
 * or update resets it to 1 and reloads. Salary text is kept only if it passes the digit check, and
 * an update needs it non-empty and parsable as an Int.
 */
package presentation.applied_job

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.strings.Strings
import common.strings.getString
import common.utils.Resource

import data.source.remote.dto.applied_job.GetAppliedJobDto
import data.source.remote.dto.wishlist.WishlistUpdateResponse

import domain.usecase.applied_job.AppliedJobDeleteUseCase
import domain.usecase.applied_job.AppliedJobUpdateUseCase
import domain.usecase.applied_job.AppliedJobUseCase
import domain.usecase.validation.ValidateOnlyDigit

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import models.Message

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class AppliedJobViewModel(
    private val appliedJobUseCase: AppliedJobUseCase,
    private val appliedJobDeleteUseCase: AppliedJobDeleteUseCase,
    private val appliedJobUpdateUseCase: AppliedJobUpdateUseCase,
    private val validateOnlyDigit: ValidateOnlyDigit,
) : ViewModel() {

    private val _state: MutableState<AppliedJobState> = mutableStateOf(AppliedJobState())
    val state: State<AppliedJobState> = _state
    /**
     * The 1-based page last requested; any value above 1 makes a successful load append to the
     * list instead of replacing it.
     */
    private var page = 1

    init {
        getAppliedJobs()
    }

    fun onExpectedSalaryChanged(value: String) {
        // Input that fails the digit check is dropped, so the field keeps its earlier text;
        // accepted input also resets the error to its default.
        if (validateOnlyDigit.execute(value)) {
            _state.value = _state.value.copy(
                expectedSalary = value,
                expectedSalaryError = AppliedJobState().expectedSalaryError
            )
        }
    }

    fun getMoreAppliedJobs() {
        // Skips the call while the first page or a further page is still loading, so requests
        // never stack.
        if (_state.value.isLoading || _state.value.isLoadingMore) {
            return
        }
        val privateJobApplies = _state.value.appliedJobDto.privateJobApplies
        val currentSize = privateJobApplies?.count() ?: 0
        val count = _state.value.appliedJobDto.count ?: 0
        // Example: count 25 with 20 applications shown requests page 2; with 25 shown,
        // reachedToEnd is set and nothing is fetched.
        if (count > currentSize) {
            page++
            getAppliedJobs()
        } else {
            _state.value = _state.value.copy(reachedToEnd = true)
        }
    }

    private fun getAppliedJobs() {
        appliedJobUseCase(page)
            .onEach {
                when (it) {
                    is Resource.Loading -> {
                        // Page 1 shows the full loading indicator, later pages only the load-more
                        // one.
                        _state.value = _state.value.copy(isLoading = page == 1, isLoadingMore = page > 1)
                    }

                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            responseError = it.message
                        )
                        // Undoes the increment, so the next getMoreAppliedJobs retries the same
                        // page.
                        if (page > 1) page--
                    }

                    is Resource.Success -> {
                        _state.value = _state.value.copy(isLoading = false, isLoadingMore = false)
                        if (page > 1) {
                            // Append the newly loaded page to the already shown applications
                            val updated = _state.value.appliedJobDto
                            val data = it.data ?: GetAppliedJobDto()
                            // If no list is held yet the field stays null; a page with a null list
                            // adds nothing.
                            updated.privateJobApplies = updated.privateJobApplies?.plus(data.privateJobApplies ?: emptyList())
                            _state.value = _state.value.copy(appliedJobDto = updated)
                        } else {
                            // The first page replaces whatever was loaded, and a null payload
                            // gives an empty dto.
                            _state.value = _state.value.copy(appliedJobDto = it.data ?: GetAppliedJobDto())
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun removeAppliedJob(id: Int) {
        appliedJobDeleteUseCase(id)
            .onEach {
                when (it) {
                    is Resource.Loading -> {
                        _state.value = _state.value.copy(isLoadingDelete = true)
                    }

                    is Resource.Error -> {
                        _state.value = _state.value.copy(isLoadingDelete = false, responseError = it.message)
                    }

                    is Resource.Success -> {
                        _state.value = _state.value.copy(
                            isLoadingDelete = false,
                            removeResponse = it.data ?: WishlistUpdateResponse()
                        )
                        // Reloads from the first page so the list shown matches the server after
                        // removal.
                        page = 1
                        getAppliedJobs()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun updateAppliedJob(id: Int) {
        if (_state.value.expectedSalary.isEmpty()) {
            _state.value = _state.value.copy(
                expectedSalaryError = Message(
                    bn = getString(Strings.field_is_required),
                    en = getString(Strings.field_is_required)
                )
            )
            return
        }
        // Text that passes the digit check but is too large for an Int yields null here, so the
        // method returns without sending anything.
        val salary = _state.value.expectedSalary.toIntOrNull() ?: return
        appliedJobUpdateUseCase(id, salary)
            .onEach {
                when (it) {
                    is Resource.Loading -> {
                        _state.value = _state.value.copy(isLoadingUpdate = true)
                    }

                    is Resource.Error -> {
                        _state.value = _state.value.copy(isLoadingUpdate = false, responseError = it.message)
                    }

                    is Resource.Success -> {
                        _state.value = _state.value.copy(
                            isLoadingUpdate = false,
                            updateResponse = it.data ?: WishlistUpdateResponse(),
                            expectedSalary = ""
                        )
                        // The salary field was cleared above, and the list is reloaded from page 1
                        // to show the new value.
                        page = 1
                        getAppliedJobs()
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
