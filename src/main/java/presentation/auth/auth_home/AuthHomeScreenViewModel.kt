/*
 * Drives social sign-in for the auth home screen by holding one AuthHomeScreenState in a Compose
 * MutableState and replacing it with modified copies. onEvent records per-provider error messages
 * and toggles loading flags from UI events. Each login method first clears earlier errors and
 * responses through resetErrors, then collects its use case's Resource flow in viewModelScope. An
 * error result clears that provider's loading flag and stores a message plus responseError. A
 * success clears the flag and stores the response. Loading flags are turned on only through
 * onEvent, because Resource.Loading emissions change nothing.
 */
package presentation.auth.auth_home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import data.source.remote.dto.login.SSOLoginDto

import domain.usecase.login.LoginWithFacebookUseCase
import domain.usecase.login.LoginWithGoogleUseCase
import domain.usecase.login.LoginWithLinkedInUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class AuthHomeScreenViewModel constructor(
    private val loginWithGoogleUseCase: LoginWithGoogleUseCase,
    private val loginWithFacebookUseCase: LoginWithFacebookUseCase,
    private val loginWithLinkedInUseCase: LoginWithLinkedInUseCase
) : ViewModel() {

    /**
     * Every change assigns a new copy. Mutating the var fields of the current object would keep
     * the same reference, so Compose observers would not be notified.
     */
    private var _state: MutableState<AuthHomeScreenState> = mutableStateOf(AuthHomeScreenState())
    /**
     * Read-only view of the same holder for the UI.
     */
    val state: State<AuthHomeScreenState> = _state

    /**
     * Error events overwrite only their own provider's message and leave the loading flags
     * untouched.
     */
    fun onEvent(event: AuthHomeScreenEvent) {
        when (event) {
            is AuthHomeScreenEvent.GoogleLoginError -> {
                _state.value = _state.value.copy(googleAuthError = event.msg)
            }
            is AuthHomeScreenEvent.FbLoginError -> {
                _state.value = _state.value.copy(fbAuthError = event.msg)
            }
            is AuthHomeScreenEvent.LinkedInLoginError -> {
                _state.value = _state.value.copy(linkedInAuthError = event.msg)
            }
            // A provider's loading flag only changes while no other provider is loading
            is AuthHomeScreenEvent.GoogleLoading -> {
                // Example: while isLoadingFbAuth is true, GoogleLoading(true) is dropped. Once
                // FbLoading(false) has cleared that flag, the same event goes through.
                if (!_state.value.isLoadingFbAuth && !_state.value.isLoadingLinkedInAuth) {
                    _state.value = _state.value.copy(isLoadingGoogleAuth = event.loading)
                }
            }
            is AuthHomeScreenEvent.FbLoading -> {
                if (!_state.value.isLoadingGoogleAuth && !_state.value.isLoadingLinkedInAuth) {
                    _state.value = _state.value.copy(isLoadingFbAuth = event.loading)
                }
            }
            is AuthHomeScreenEvent.LinkedInLoading -> {
                if (!_state.value.isLoadingGoogleAuth && !_state.value.isLoadingFbAuth) {
                    _state.value = _state.value.copy(isLoadingLinkedInAuth = event.loading)
                }
            }
        }
    }

    /**
     * Clears all three messages and all three responses in one copy, so a new attempt does not
     * show an earlier provider's result. Loading flags and responseError are left unchanged.
     */
    fun resetErrors() {
        _state.value = _state.value.copy(
            googleAuthError = "",
            fbAuthError = "",
            linkedInAuthError = "",
            googleLoginResponse = null,
            facebookLoginResponse = null,
            linkedInLoginResponse = null
        )
    }

    fun loginWithGoogle(idToken: String) {
        // Runs before the request, so a previous attempt's success or error is already gone when
        // this flow starts emitting.
        resetErrors()
        // Each call starts a new collection in viewModelScope, which lives as long as the
        // ViewModel. Collections from earlier calls are not cancelled.
        loginWithGoogleUseCase(idToken).onEach { result ->
            when (result) {
                is Resource.Loading -> {

                }
                is Resource.Error -> {
                    // Sets isLoadingGoogleAuth directly, bypassing the guard in onEvent, and
                    // stores the use case's message in the shared responseError.
                    _state.value = _state.value.copy(
                        isLoadingGoogleAuth = false,
                        googleAuthError = "Failed to google login",
                        responseError = result.message
                    )
                }
                is Resource.Success -> {
                    // A success with null data still stores an empty SSOLoginDto, so
                    // googleLoginResponse is non-null after any success.
                    _state.value = _state.value.copy(
                        isLoadingGoogleAuth = false,
                        googleLoginResponse = result.data ?: SSOLoginDto()
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same sequence as loginWithGoogle, but it writes only the Facebook fields.
     */
    fun loginWithFacebook(idToken: String) {
        resetErrors()
        loginWithFacebookUseCase(idToken).onEach { result ->
            when (result) {
                is Resource.Loading -> {

                }
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isLoadingFbAuth = false,
                        fbAuthError = "Failed to facebook login",
                        responseError = result.message
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLoadingFbAuth = false,
                        facebookLoginResponse = result.data ?: SSOLoginDto()
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same sequence, taking a LinkedIn code instead of a token and writing only the LinkedIn
     * fields.
     */
    fun loginWithLinkedIn(code: String) {
        resetErrors()
        loginWithLinkedInUseCase(code).onEach { result ->
            when (result) {
                is Resource.Loading -> {

                }
                is Resource.Error -> {
                    // All three providers write the same responseError, so it holds whichever
                    // failure arrived last.
                    _state.value = _state.value.copy(
                        isLoadingLinkedInAuth = false,
                        linkedInAuthError = "Failed to linkedin login",
                        responseError = result.message
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLoadingLinkedInAuth = false,
                        linkedInLoginResponse = result.data ?: SSOLoginDto()
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

}
