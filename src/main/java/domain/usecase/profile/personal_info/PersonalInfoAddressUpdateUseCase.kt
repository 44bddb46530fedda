/*
 * Sends a personal-info address update through AllJobsRepository and reports it as a Flow of
 * Resource states. Collecting the flow emits Loading, performs the update, maps the reply with
 * toPersonalInfoAddressUpdateResponse and emits Success. Any Exception in those steps becomes a
 * single Error whose message comes from ExceptionHandler.
 */
package domain.usecase.profile.personal_info

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.profile.personal_info.address_update.toPersonalInfoAddressUpdateResponse
import domain.model.profile.personal_information.PersonalInfoAddressUpdateRequest
import domain.model.profile.personal_information.PersonalInfoAddressUpdateResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PersonalInfoAddressUpdateUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(infoAddressUpdateRequest: PersonalInfoAddressUpdateRequest): Flow<Resource<PersonalInfoAddressUpdateResponse?>> = flow {
        try {
            // The explicit nullable type argument matches the flow's declared element type
            // Resource<PersonalInfoAddressUpdateResponse?>.
            emit(Resource.Loading<PersonalInfoAddressUpdateResponse?>())
            val response = allJobsRepository.updatePersonalInfoAddress(infoAddressUpdateRequest)
                .toPersonalInfoAddressUpdateResponse()
            emit(Resource.Success(data = response))
        }
        catch (exception: Exception){
            val errorMessage = exceptionHandler(exception)
            emit(Resource.Error(message = errorMessage))
        }
    }

}
