/*
 * Holds the screen state for one private job's details and for following that job's recruiter. A
 * caller must call setJobId first, which stores the id, starts collecting the details flow in
 * viewModelScope and, for a logged-in user, calls isCompanyFollowed. Each Resource emission
 * replaces the state with a copy that switches isLoading and fills in either details or
 * responseError. onFollowPressed uses the current followThisCompany flag to choose between the
 * follow and unfollow requests.
 */
package presentation.private_job.job_details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.manager.AppStateManager
import common.utils.Resource

import data.source.remote.dto.private_job.job_details.Details

import domain.usecase.private_job.GetPrivateJobsDetailsByIdUseCase
import domain.usecase.wishlist.UpdateFollowedCompanyUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class PrivateJobDetailsViewModel(
    private val getPrivateJobsDetailsByIdUseCase: GetPrivateJobsDetailsByIdUseCase,
    private val updateFollowedCompanyUseCase: UpdateFollowedCompanyUseCase
) : ViewModel() {

    /**
     * Only this ViewModel writes the state, and each write assigns a new copy so that Compose
     * readers of state see the change.
     */
    private var _state: MutableState<PrivateJobDetailsState> = mutableStateOf(PrivateJobDetailsState())
    val state:State<PrivateJobDetailsState> = _state

    /**
     * The id is stored first because getPrivateJobDetails reads it from state and returns early
     * while it is null.
     */
    fun setJobId(jobId: Int){
        _state.value = _state.value.copy(
            jobId = jobId
        )
        getPrivateJobDetails()
        if (AppStateManager.isLogin.value){
            isCompanyFollowed()
        }
    }

    private fun getPrivateJobDetails(){
        if (_state.value.jobId == null) return
        // The null check above is what makes the non-null assertion hold, and the collection runs
        // in viewModelScope, so it ends when the ViewModel is cleared.
        getPrivateJobsDetailsByIdUseCase(_state.value.jobId!!)
            .onEach { result: Resource<Details> ->
                when(result){
                    is Resource.Loading ->{
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }
                    is Resource.Error -> {
                        // An error leaves any details loaded earlier in place.
                        _state.value = _state.value.copy(
                            isLoading = false,
                            responseError = result.message
                        )
                    }
                    is Resource.Success -> {
                        // Success does not reset responseError, so a value set by an earlier error
                        // stays in the state.
                        _state.value = _state.value.copy(
                            isLoading = false,
                            details = result.data
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onFollowPressed(){
        // The flag changes only after a reply arrives, so a second press before then sends the
        // same request again.
        if (_state.value.followThisCompany){
            unfollowCompany()
        }else{
            followCompany()
        }
    }

    // The company is the job's recruiter (type 2, a private organization); the flag changes only
    // once the server has accepted the change.
    private fun followCompany(){
        // If the details have not loaded yet, the recruiter id falls back to 0.
        updateFollowedCompanyUseCase(2, _state.value.details?.recruiterId ?: 0, true).onEach { result ->
            if (result is Resource.Success) _state.value = _state.value.copy(followThisCompany = true)
        }.launchIn(viewModelScope)
    }

    private fun unfollowCompany(){
        updateFollowedCompanyUseCase(2, _state.value.details?.recruiterId ?: 0, false).onEach { result ->
            if (result is Resource.Success) _state.value = _state.value.copy(followThisCompany = false)
        }.launchIn(viewModelScope)
    }



    private fun isCompanyFollowed(){

    }
}
