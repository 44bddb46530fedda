/*
 * Sends the forgot-password OTP request through the repository inside a cold Flow, emitting
 * Loading first, then Success with the converted response or Error with the exception handler's
 * message; each new collector runs the request again.
 */
package domain.usecase.forgot_password

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.forgot_password.toForgotPasswordResponse
import domain.model.forgot_password.ForgotPasswordRequest
import domain.model.forgot_password.ForgotPasswordResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ForgotPasswordOtpSendUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(forgotPasswordRequest: ForgotPasswordRequest): Flow<Resource<ForgotPasswordResponse>> = flow {
        try {
            emit(Resource.Loading())

            // The repository result is mapped to the domain response before emitting, so a failure
            // in that mapping also ends in Error.
            val result = allJobsRepository.forgotPasswordOtpSend(
                forgotPasswordRequest
            ).toForgotPasswordResponse()

            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(
                message = exceptionHandler(e)
            ))
        }
    }

}
