/*
 * Loads the job seeker's profile details and exposes them to the screen as read-only Compose
 * state. The use case returns a flow of Resource values, and each emission replaces the state with
 * a copy that changes only the fields that emission affects. The flow is collected in
 * viewModelScope, starting once from init, and each call to getJobSeekerDetails starts another
 * collection.
 */
package presentation.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.manager.AppStateManager
import common.utils.Resource
import domain.model.profile.overview.JobSeekerProfileDetails
import domain.usecase.profile.overview.GetJobSeekerDetailsUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class ProfileScreenViewModel(
    private val getJobSeekerDetailsUseCase: GetJobSeekerDetailsUseCase,
): ViewModel() {

    private var _state: MutableState<ProfileScreenState> = mutableStateOf(ProfileScreenState())
    val state: State<ProfileScreenState> = _state

    init {
        getJobSeekerDetails()
    }

    fun getJobSeekerDetails() {
        getSeekerDetails()
    }

    private fun getSeekerDetails(){
        getJobSeekerDetailsUseCase().onEach {
            when(it) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(isLoadingDetails = true)
                }

                is Resource.Success -> {
                    // If Success carries null data, the details fall back to an empty default
                    // object and the image is set to an empty string.
                    _state.value = _state.value.copy(isLoadingDetails = false, jobSeekerProfileDetails = it.data ?: JobSeekerProfileDetails())

                    AppStateManager.setProfileImage(it.data?.image ?: "")
                }

                is Resource.Error -> {
                    // The details loaded earlier stay in place, so only the loading flag and the
                    // message change.
                    _state.value = _state.value.copy(isLoadingDetails = false, responseError = it.message)
                }
            }
        }.launchIn(viewModelScope)
    }
}
