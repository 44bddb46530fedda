/*
 * Requests an email-change OTP through the repository and reports progress as a cold Flow of
 * Resource states. It emits Loading first, then either Success with the DTO mapped to a
 * ProfileUpdateResponse, or Error.
 */
package domain.usecase.profile.overview

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.register.toProfileUpdateResponse
import domain.model.profile.overview.ProfileUpdateResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import models.OtpSendRequest

class EmailChangeOtpSendUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
    ) {

    operator fun invoke(otpSendRequest: OtpSendRequest): Flow<Resource<ProfileUpdateResponse>> = flow {
        try {
            emit(Resource.Loading())
            val emailChangeOtpSendDto = allJobsRepository.emailChangeOtpSend(otpSendRequest)
            emit(Resource.Success(emailChangeOtpSendDto.toProfileUpdateResponse()))
        } catch (e: Exception) {
            // A failure in either the repository call or the mapping ends up here. The collector
            // then sees Error after Loading, with its content built by the ExceptionHandler.
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
