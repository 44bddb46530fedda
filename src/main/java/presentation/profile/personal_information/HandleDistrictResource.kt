/*
 * Folds a district-list Resource into the view model's state, picking the present- or
 * permanent-address loading flag and district list by forPresentAddress.
 */
package presentation.profile.personal_information

import common.utils.Resource

import data.source.remote.dto.district.District

internal fun PersonalInformationScreenViewModel.handleDistrictResource(resource: Resource<List<District>>, forPresentAddress: Boolean)
{
    when(resource)
    {
        is Resource.Loading->
        {
            if (forPresentAddress) _state.value = _state.value.copy(loadingPresentAddressDistrict = true)
            else _state.value = _state.value.copy(loadingPermanentAddressDistrict = true)
        }
        is Resource.Error -> {
            // An error clears only the matching loading flag and leaves any previously loaded
            // district list in place.
            if (forPresentAddress) _state.value = _state.value.copy(loadingPresentAddressDistrict = false)
            else _state.value = _state.value.copy(loadingPermanentAddressDistrict = false)

            _state.value = _state.value.copy(errorMessage = resource.message)
        }
        is Resource.Success -> {
            // A success replaces the matching list and clears its flag in one copy, while
            // errorMessage keeps whatever value it had.
            if (forPresentAddress) _state.value = _state.value.copy(loadingPresentAddressDistrict = false, presentDistricts = resource.data!!)
            else _state.value = _state.value.copy(loadingPermanentAddressDistrict = false, permanentDistricts = resource.data!!)
        }
    }
}
