/*
 * Loads the home tab's data and holds it in one Compose state object. Seven loaders start from
 * init. Each collects a flow of Resource values from its use case in viewModelScope and folds
 * Loading, Error and Success into HomeTabState with copy. Each loader sets its own loading flag
 * and data field, but they all share responseError. The UI reads state and sends HomeTabEvent to
 * onEvent. The job-seeker loader doesn't store its data in state; it passes the profile image to
 * AppStateManager.
 */
package presentation.home.tabs.home

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.manager.AppStateManager
import common.utils.Resource

import domain.model.home.GovtJobOrg
import domain.model.home.TotalList
import domain.usecase.home.GetGovtJobOrgUseCase
import domain.usecase.home.GetRecruiterHotJobUseCase
import domain.usecase.home.GetTendersUseCase
import domain.usecase.home.GetTotalListUseCase
import domain.usecase.private_job.GetPrivateJobCategoryUseCase
import domain.usecase.profile.overview.GetJobSeekerDetailsUseCase
import domain.usecase.youtube.from_admin_panel.GetYoutubeVideosUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class HomeTabViewModel(
    private val getGovtJobOrgUseCase: GetGovtJobOrgUseCase,
    private val getTotalListUseCase: GetTotalListUseCase,
    private val getTendersUseCase: GetTendersUseCase,
    private val getPrivateJobCategoryUseCase: GetPrivateJobCategoryUseCase,
    private val getRecruiterHotJobUseCase: GetRecruiterHotJobUseCase,
    private val getYoutubeVideosUseCase: GetYoutubeVideosUseCase,
    private val getJobSeekerDetailsUseCase: GetJobSeekerDetailsUseCase,
    ) : ViewModel() {

    /**
     * Only this class writes the mutable backing value; the UI sees it through the read-only State
     * below, so every change passes through the copy calls in this class.
     */
    private val _state = mutableStateOf(HomeTabState())
    val state: State<HomeTabState> = _state

    /**
     * Each call only starts collecting a flow in viewModelScope, so the loaders run side by side.
     * The order in which results arrive depends on the flows, not on this call order. No method
     * shown here calls them again, so they run once for each ViewModel.
     */
    init {
        getTotalList()
        getTenderList()
        getGovtOrg()
        getRecruiterHotJob()
        getPrivateJobCategory()
        getYoutubeVideos()
        getJobSeekerDetails()
    }

    /**
     * Each branch copies the current state and changes one field, so loading flags and loaded data
     * are kept while the user edits filters.
     */
    fun onEvent(event: HomeTabEvent) {
        when(event){
            is HomeTabEvent.OrgTypeChanged -> {
                _state.value = state.value.copy(orgType = event.orgType)
            }

            is HomeTabEvent.SearchKeywordChanged -> {
                _state.value = state.value.copy(searchKeyword = event.keyword)
            }
        }
    }

    private fun getGovtOrg(){
        // The value 1 is passed to the use case unchanged.
        getGovtJobOrgUseCase(1).onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(isLoadingGovtJob = true)
                }
                is Resource.Error -> {
                    // responseError is shared by every loader: the latest failure overwrites any earlier
                    // message. A later success never clears it.
                    _state.value = state.value.copy(isLoadingGovtJob = false, responseError = result.message)
                }
                is Resource.Success -> {
                    // A null payload is replaced by a default GovtJobOrg, so govtJobOrg in state
                    // is never null after a success.
                    _state.value = state.value.copy(isLoadingGovtJob = false, govtJobOrg = result.data ?: GovtJobOrg())
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getRecruiterHotJob(){
        getRecruiterHotJobUseCase().onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(isLoadingRecruiterHotJob = true)
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(isLoadingRecruiterHotJob = false, responseError = result.message)
                }
                is Resource.Success -> {
                    // Hot jobs from this use case are stored in the privateHotJob field; a null
                    // payload becomes an empty list.
                    _state.value = state.value.copy(isLoadingRecruiterHotJob = false, privateHotJob = result.data ?: emptyList())
                }
            }
        }.launchIn(viewModelScope)

    }

    private fun getTotalList(){
        getTotalListUseCase().onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(isLoadingTotalList = true)
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(isLoadingTotalList = false, responseError = result.message)
                }
                is Resource.Success -> {
                    // A null payload is replaced by a default TotalList, in the same way as the
                    // govt organisation loader.
                    _state.value = state.value.copy(isLoadingTotalList = false, totalList = result.data ?: TotalList())
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getTenderList(){
        getTendersUseCase().onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(isLoadingTenderList = true)
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(isLoadingTenderList = false, responseError = result.message)
                }
                is Resource.Success -> {
                    // A null payload becomes an empty list, so the UI gets an empty tender list
                    // rather than null.
                    _state.value = state.value.copy(isLoadingTenderList = false, tenderList = result.data ?: emptyList())
                }
            }
        }.launchIn(viewModelScope)

    }

    private fun getPrivateJobCategory(){
        getPrivateJobCategoryUseCase().onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(isLoadingPrivateJobCategoryList = true)
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(isLoadingPrivateJobCategoryList = false, responseError = result.message)
                }
                is Resource.Success -> {
                    // On success the flag clears and a null payload becomes an empty category
                    // list.
                    _state.value = state.value.copy(isLoadingPrivateJobCategoryList = false, privateJobCategory = result.data ?: emptyList())
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * The videos and their loading flag use the channel-named fields isLoadingChannelVideo and
     * channelVideos.
     */
    private fun getYoutubeVideos(){
        getYoutubeVideosUseCase().onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(isLoadingChannelVideo = true)
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(isLoadingChannelVideo = false, responseError = result.message)
                }
                is Resource.Success -> {
                    _state.value = state.value.copy(isLoadingChannelVideo = false, channelVideos = result.data ?: emptyList())
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Its when lists Error first, unlike the other loaders; the order of branches doesn't change
     * the result because the cases are separate types.
     */
    private fun getJobSeekerDetails() {
        getJobSeekerDetailsUseCase().onEach { result ->
            when (result) {
                is Resource.Error -> {
                    // Reads _state.value rather than state.value. Both refer to the same state
                    // object, so the result is the same.
                    _state.value = _state.value.copy(isLoadingJobSeekerDetails = false, responseError = result.message)
                }

                is Resource.Loading -> {
                    _state.value = _state.value.copy(isLoadingJobSeekerDetails = true)
                }

                is Resource.Success -> {
                    // Only the loading flag changes in state here; none of the returned details
                    // are stored in HomeTabState.
                    _state.value = _state.value.copy(isLoadingJobSeekerDetails = false)
                    // If the data or its image is null, orEmpty passes an empty string, so
                    // AppStateManager never receives null from this call.
                    AppStateManager.setProfileImage(result.data?.image.orEmpty())
                }
            }
        }.launchIn(viewModelScope)
    }
}
