/*
 * Uploads a push token through the use case and saves it in SharedManager only when the result is
 * Success, which lets App skip tokens already uploaded.
 */
package unnamed

import common.utils.Resource
import data.source.local.shared.SharedManager
import domain.usecase.update_device_token.UpdateDeviceTokenUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class DeviceTokenUpdateViewModel(
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase
) : ViewModel() {

    fun update(token: String) {
        // Covers the empty string App uses for a missing token.
        if (token.isEmpty()) return
        // Each call launches its own collection in viewModelScope, which ends with the view model.
        updateDeviceTokenUseCase.invoke(token)
            .onEach { response ->
                when (response) {
                    is Resource.Error -> {
                        println("Fcm token update failed")
                    }

                    is Resource.Loading -> Unit
                    is Resource.Success -> {
                        println("Fcm token update successfully")
                        SharedManager().setFcmToken(token)
                    }
                }
            }.launchIn(viewModelScope)
    }
}
