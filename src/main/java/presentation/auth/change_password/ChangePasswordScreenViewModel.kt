/*
 * Keeps the change-password form in a Compose state object and turns field edits into trimmed
 * copies. When update is pressed, it validates the fields and then calls the use case. Validation
 * errors and the server reply share the changePasswordResponse slot, while use-case failures go to
 * responseError. Every write replaces the whole state with a copy, so the screen sees one
 * consistent snapshot.
 */
package presentation.auth.change_password

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.manager.AppStateManager
import common.utils.Resource

import domain.model.change_password.ChangePasswordRequest
import domain.model.change_password.ChangePasswordResponse
import domain.usecase.change_password.ChangePasswordUseCase
import domain.usecase.validation.ValidateConfirmPassword
import domain.usecase.validation.ValidateEmpty

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class ChangePasswordScreenViewModel(
    private val validateConfirmPassword: ValidateConfirmPassword,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val validateEmpty: ValidateEmpty,
) : ViewModel() {

    /**
     * Only the view model writes through this handle; state exposes the same object read-only to
     * the screen.
     */
    private var _state: MutableState<ChangePasswordScreenState> = mutableStateOf(ChangePasswordScreenState())
    val state: State<ChangePasswordScreenState> = _state

    fun onEvent(event: ChangePasswordScreenEvent) {
        when (event) {
            is ChangePasswordScreenEvent.CurrentPasswordChanged -> {
                // Trimming here keeps leading and trailing spaces out of validation and the
                // request, so "  pw " is sent as "pw".
                _state.value = _state.value.copy(currentPassword = event.currentPassword.trim())
            }
            is ChangePasswordScreenEvent.NewPasswordChanged -> {
                _state.value = _state.value.copy(newPassword = event.newPassword.trim())
            }
            is ChangePasswordScreenEvent.ConfirmPasswordChanged -> {
                _state.value = _state.value.copy(confirmPassword = event.confirmPassword.trim())
            }
            is ChangePasswordScreenEvent.UpdatePressed -> {
                // Clearing the old error first keeps a stale message from showing beside fresh
                // validation results.
                _state.value = _state.value.copy(responseError = null)
                updatePassword()
            }
        }
    }

    private fun updatePassword() {
        val currentPasswordError = validateEmpty.execute(_state.value.currentPassword)
        val newPasswordError = validateEmpty.execute(_state.value.newPassword)
        val confirmPasswordEmptyError = validateEmpty.execute(_state.value.confirmPassword)
        // All four checks run without short-circuiting, so every field's result is known even when
        // an earlier one is blank.
        val confirmPasswordError = validateConfirmPassword.execute(
            _state.value.newPassword, _state.value.confirmPassword
        )

        val hasErrors = listOf(
            currentPasswordError,
            newPasswordError,
            confirmPasswordEmptyError,
            confirmPasswordError
        ).any { it != null }

        // Validation errors are packed into a ChangePasswordResponse so the screen reads them from
        // the same field as a server reply. For the confirm field an empty error wins over a
        // mismatch.
        if (hasErrors){
            _state.value = _state.value.copy(
                changePasswordResponse = ChangePasswordResponse(
                    currentPasswordError, newPasswordError, confirmPasswordEmptyError ?: confirmPasswordError
                )
            )
            return
        }

        // With no token data the request goes out with id 0.
        val userId = AppStateManager.tokenData.value?.id ?: 0
        val currentPassword = _state.value.currentPassword
        val newPassword = _state.value.newPassword

        val changePasswordRequest = ChangePasswordRequest(userId, currentPassword, newPassword)

        // Each accepted press starts a new collection in viewModelScope, which ends when the view
        // model is cleared.
        changePasswordUseCase.invoke(changePasswordRequest)
            .onEach { result ->
                when(result){
                    is Resource.Loading -> {
                        _state.value = _state.value.copy(isLoadingOnUpdate = true)
                    }
                    is Resource.Error -> {
                        // Error and Success both reset the loading flag set on Loading.
                        _state.value = _state.value.copy(isLoadingOnUpdate = false, responseError = result.message)
                    }
                    is Resource.Success -> {
                        _state.value = _state.value.copy(isLoadingOnUpdate = false, changePasswordResponse = result.data)
                    }
                }
            }.launchIn(viewModelScope)
    }
}
