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
     * Every update copies the current value, so fields set by other loaders are kept. Only the
     * changed fields are replaced.
     */
    private val _state = mutableStateOf(HomeTabState())
    /**
     * Exposed as read-only State, so only this class can write it.
     */
    val state: State<HomeTabState> = _state

    /**
     * Each loader starts its own flow in viewModelScope, so all of these run together and none
     * waits for another. Each has its own loading flag, but they share one error field.
     */
    init {
        getTotalList()
        getGovtOrg()
        getRecruiterHotJob()
        getPrivateJobCategory()
        getYoutubeVideos()
        getJobSeekerDetails()
    }

    fun onEvent(event: HomeTabEvent) {
        when(event){
            is HomeTabEvent.OrgTypeChanged -> {
                // Only stores the filter. No loader is restarted here.
                _state.value = state.value.copy(selectedFilter = event.orgType)
            }

            is HomeTabEvent.SearchKeywordChanged -> {
                // Only stores the keyword. Nothing is fetched again when it changes.
                _state.value = state.value.copy(searchKeyword = event.keyword)
            }
        }
    }

    private fun getGovtOrg(){
        getGovtJobOrgUseCase(1).onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(govtJobOrgLoading = true)
                }
                is Resource.Error -> {
                    // error is shared by every loader: the latest failure overwrites any earlier
                    // message. A later success never clears it.
                    _state.value = state.value.copy(govtJobOrgLoading = false, error = result.message)
                }
                is Resource.Success -> {
                    // Null data becomes an empty GovtJobOrg(), so the UI always has a value once
                    // loading ends.
                    _state.value = state.value.copy(govtJobOrgLoading = false, historyJobStats = result.data ?: GovtJobOrg())
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getRecruiterHotJob(){
        getRecruiterHotJobUseCase().onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(recruiterHotJobLoading = true)
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(recruiterHotJobLoading = false, error = result.message)
                }
                is Resource.Success -> {
                    // Null data becomes an empty list rather than keeping the previous list.
                    _state.value = state.value.copy(recruiterHotJobLoading = false, privateHotJob = result.data ?: emptyList())
                }
            }
        }.launchIn(viewModelScope)

    }

    private fun getTotalList(){
        getTotalListUseCase().onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(totalListLoading = true)
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(totalListLoading = false, error = result.message)
                }
                is Resource.Success -> {
                    // Null data falls back to a default TotalList().
                    _state.value = state.value.copy(totalListLoading = false, totalList = result.data ?: TotalList())
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getTenderList(){
        getTendersUseCase().onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(tendersLoading = true)
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(tendersLoading = false, error = result.message)
                }
                is Resource.Success -> {
                    _state.value = state.value.copy(tendersLoading = false, tenders = result.data ?: emptyList())
                }
            }
        }.launchIn(viewModelScope)

    }

    private fun getPrivateJobCategory(){
        getPrivateJobCategoryUseCase().onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(privateJobCategoryLoading = true)
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(privateJobCategoryLoading = false, error = result.message)
                }
                is Resource.Success -> {
                    _state.value = state.value.copy(privateJobCategoryLoading = false, privateJobCategories = result.data ?: emptyList())
                }
            }
        }.launchIn(viewModelScope)

    }

    private fun getYoutubeVideos(){
        getYoutubeVideosUseCase().onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _state.value = state.value.copy(youtubeVideosLoading = true)
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(youtubeVideosLoading = false, error = result.message)
                }
                is Resource.Success -> {
                    _state.value = state.value.copy(youtubeVideosLoading = false, youtubeVideosData = result.data ?: emptyList())
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getJobSeekerDetails() {
        getJobSeekerDetailsUseCase().onEach { result ->
            when (result) {
                is Resource.Error -> {
                    // Unlike the other loaders, this one reads _state directly. Both names refer
                    // to the same state holder.
                    _state.value = _state.value.copy(detailsLoading = false, error = result.message)
                }

                is Resource.Loading -> {
                    _state.value = _state.value.copy(detailsLoading = true)
                }

                is Resource.Success -> {
                    // The details themselves are not kept in this state. Only the loading flag
                    // changes here.
                    _state.value = _state.value.copy(detailsLoading = false)
                    // The image goes to the app-wide AppStateManager. Null data or a null image
                    // passes an empty string.
                    AppStateManager.setProfileImage(result.data?.image.orEmpty())
                }
            }
        }.launchIn(viewModelScope)
    }
}
