/*
 * Handles thana lists the same way as the district handler: each Resource state updates the
 * loading flag and list of the address chosen by forPresentAddress.
 */
package presentation.profile.personal_information

import common.utils.Resource

import data.source.remote.dto.thana.Thana

internal fun PersonalInformationScreenViewModel.handleThanaResource(resource: Resource<List<Thana>>, forPresentAddress: Boolean)
{
    when(resource)
    {
        is Resource.Loading->
        {
            if (forPresentAddress) _state.value = _state.value.copy(loadingPresentAddressThana = true)
            else _state.value = _state.value.copy(loadingPermanentAddressThana = true)
        }
        is Resource.Error -> {
            // Only the chosen address's flag is reset, and its existing thana list stays.
            if (forPresentAddress) _state.value = _state.value.copy(loadingPresentAddressThana = false)
            else _state.value = _state.value.copy(loadingPermanentAddressThana = false)

            _state.value = _state.value.copy(errorMessage = resource.message)
        }
        is Resource.Success -> {
            // On success the list is swapped in and loading ends in a single state write, leaving
            // any earlier errorMessage untouched.
            if (forPresentAddress) _state.value = _state.value.copy(loadingPresentAddressThana = false, presentThanas = resource.data!!)
            else _state.value = _state.value.copy(loadingPermanentAddressThana = false, permanentThanas = resource.data!!)
        }
    }
}
