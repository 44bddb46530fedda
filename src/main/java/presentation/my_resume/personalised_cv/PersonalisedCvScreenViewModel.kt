/*
 * Holds the personalised CV screen state and updates it from UI events and two use-case flows.
 * Creating the view model starts the details fetch. SaveChangePressed uploads the chosen resume.
 * Each flow emission replaces the state with a copy that changes only its own fields. The fetch
 * and the upload each have their own loading flag, so both can show progress at once.
 */
package presentation.my_resume.personalised_cv

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.strings.Strings
import common.strings.getString
import common.utils.Resource
import domain.usecase.job_seeker_public_details.GetJobSeekerPublicDetailsUseCase
import domain.usecase.personalised_cv_update.PersonalisedCvUpdateUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import models.Message
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class PersonalisedCvScreenViewModel(
    private val getJobSeekerPublicDetailsUseCase: GetJobSeekerPublicDetailsUseCase,
    private val personalisedCvUpdateUseCase: PersonalisedCvUpdateUseCase
) : ViewModel() {

    /**
     * Private mutable holder exposed read-only through state; every change assigns a whole new
     * copy so Compose observers see it.
     */
    private var _state = mutableStateOf(PersonalisedCvScreenState())
    val state: State<PersonalisedCvScreenState> = _state

    init {
        // Details load once, when the view model is created.
        getJobSeekerDetails()
    }

    fun onEvent(event: PersonalisedCvScreenEvent) {
        when (event) {
            is PersonalisedCvScreenEvent.ResumeChanged -> {
                _state.value = state.value.copy(
                    resumeFile = event.file
                )
            }

            PersonalisedCvScreenEvent.SaveChangePressed -> {
                upload()
            }

            PersonalisedCvScreenEvent.ErrorDismissed -> {
                // Clears only the error; responseMsg is left as is.
                _state.value = state.value.copy(responseError = null)
            }
        }
    }

    private fun getJobSeekerDetails() {
        getJobSeekerPublicDetailsUseCase().onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _state.value = state.value.copy(isLoadingDetails = false, responseError = result.message)
                }
                is Resource.Loading -> {
                    _state.value = state.value.copy(isLoadingDetails = true)

                }
                is Resource.Success -> {
                    _state.value = state.value.copy(isLoadingDetails = false, details = result.data)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun upload() {
        // With no resume chosen, no request is made; the prompt fills both bn and en with the same
        // localized string.
        if(_state.value.resumeFile == null){
            _state.value = state.value.copy(
                responseMsg = Message(
                    bn = getString(Strings.select_your_resume),
                    en = getString(Strings.select_your_resume)
                )
            )
        } else{
            // Clears any earlier message before the new upload starts.
            _state.value = state.value.copy(responseMsg = null)
            // The null check above guarantees resumeFile here. Collection runs in viewModelScope,
            // and pressing save again launches another collection.
            personalisedCvUpdateUseCase(_state.value.resumeFile!!).onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        _state.value = state.value.copy(isLoadingOnSaveChange = false, responseError = result.message)
                    }
                    is Resource.Loading -> {
                        _state.value = state.value.copy(isLoadingOnSaveChange = true)

                    }
                    is Resource.Success -> {
                        // The returned Message goes into responseMsg, the same field used for the
                        // missing-file prompt.
                        _state.value = state.value.copy(isLoadingOnSaveChange = false, responseMsg = result.data)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }
}
