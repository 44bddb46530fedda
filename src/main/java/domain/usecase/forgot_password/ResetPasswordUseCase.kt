/*
 * Runs a password reset through the repository inside a cold Flow, emitting Loading before the
 * call and then Success with the result converted to ForgotPasswordResponse.
 */
package domain.usecase.forgot_password

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.forgot_password.toForgotPasswordResponse
import domain.model.forgot_password.ForgotPasswordResponse
import domain.model.forgot_password.ResetPasswordRequest
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResetPasswordUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(resetPasswordRequest: ResetPasswordRequest): Flow<Resource<ForgotPasswordResponse>> = flow {
        try {
            emit(Resource.Loading())

            val result = allJobsRepository.resetPassword(resetPasswordRequest).toForgotPasswordResponse()

            emit(Resource.Success(result))
        } catch (e: Exception) {
            // Any Exception from the call or the conversion is turned into a message, so
            // collectors get an Error item rather than a thrown failure.
            emit(Resource.Error(
                message = exceptionHandler(e)
            ))
        }
    }

}
