/*
 * Sends a personal-info update through AllJobsRepository and exposes the outcome as a cold Flow:
 * Loading, then Success with the converted reply, or Error with ExceptionHandler's message. The
 * update request is sent again each time the flow is collected.
 */
package domain.usecase.profile.personal_info

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.profile.personal_info.info_update.toPersonalInfoUpdateRequest
import domain.model.profile.personal_information.PersonalInfoUpdateRequest
import domain.model.profile.personal_information.PersonalInfoUpdateResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PersonalInfoUpdateUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(infoUpdateRequest: PersonalInfoUpdateRequest): Flow<Resource<PersonalInfoUpdateResponse?>> = flow {
        try {
            emit(Resource.Loading<PersonalInfoUpdateResponse?>())
            // The repository reply is converted with toPersonalInfoUpdateRequest, and that result
            // is emitted as the PersonalInfoUpdateResponse data.
            val response = allJobsRepository.updatePersonalInfo(infoUpdateRequest)
                .toPersonalInfoUpdateRequest()
            emit(Resource.Success(data = response))
        }
        catch (exception: Exception){
            val errorMessage = exceptionHandler(exception)
            emit(Resource.Error(message = errorMessage))
        }
    }

}
