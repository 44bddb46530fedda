/*
 * Exposes the repository's OTP send call as a cold Flow of Resource states: Loading, then Success
 * holding the repository's result or Error with the handler's message.
 */
package domain.usecase.forgot_password

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.forgot_password.OtpSendDto
import domain.model.forgot_password.ForgotPasswordRequest
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OtpSendUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(forgotPasswordRequest: ForgotPasswordRequest): Flow<Resource<OtpSendDto>> = flow {
        try {
            emit(Resource.Loading())

            // Unlike the other two use cases, no mapping to a domain model happens here; callers
            // receive OtpSendDto directly.
            val result = allJobsRepository.otpSend(
                forgotPasswordRequest
            )

            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(
                message = exceptionHandler(e)
            ))
        }
    }

}
