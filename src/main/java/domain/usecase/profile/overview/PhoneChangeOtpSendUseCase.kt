/*
 * Sends an OTP for a phone change through the repository and wraps the outcome in a flow. The flow
 * emits Loading first, then Success carrying the RegisterOtpSendDto without mapping, or Error
 * holding the exception handler's message.
 */
package domain.usecase.profile.overview

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.register.RegisterOtpSendDto

import domain.model.profile.overview.PhoneChangeOtpRequest
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PhoneChangeOtpSendUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(phoneChangeOtpRequest: PhoneChangeOtpRequest): Flow<Resource<RegisterOtpSendDto>> = flow {

        try {


            emit(Resource.Loading())


            emit(Resource.Success(allJobsRepository.phoneChangeOtpSend(phoneChangeOtpRequest)))


        } catch (exception: Exception) {
            emit(Resource.Error(message = exceptionHandler(exception)))
        }

    }
}
