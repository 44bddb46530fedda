/*
 * Submits a phone update through the repository and maps the reply to ProfileUpdateResponse as a
 * cold flow. The flow emits Loading, then Success or Error.
 */
package domain.usecase.profile.overview

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.register.toProfileUpdateResponse

import domain.model.profile.overview.PhoneUpdateRequest
import domain.model.profile.overview.ProfileUpdateResponse
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PhoneUpdateUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(phoneUpdateRequest: PhoneUpdateRequest): Flow<Resource<ProfileUpdateResponse>> = flow {

        try {


            emit(Resource.Loading())


            // Unlike the full profile update, no per-field error filtering happens here, so server
            // messages reach the caller as mapped.
            emit(Resource.Success(allJobsRepository.phoneUpdateRequest(phoneUpdateRequest).toProfileUpdateResponse()))


        } catch (exception: Exception) {
            emit(Resource.Error(message = exceptionHandler(exception)))
        }

    }

}
