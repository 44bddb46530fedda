/*
 * Sends a change-password request through the repository and reports progress as a cold flow:
 * Loading first, then Success with the mapped response or Error. Nothing is sent until the flow is
 * collected, and each collection sends the request again.
 */
package domain.usecase.change_password

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.change_password.toChangePasswordResponse

import domain.model.change_password.ChangePasswordRequest
import domain.model.change_password.ChangePasswordResponse
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangePasswordUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(changePasswordRequest: ChangePasswordRequest): Flow<Resource<ChangePasswordResponse?>> =
        flow {
            try {
                emit(Resource.Loading())
                // The repository's transfer object is converted to the domain response here, so an
                // exception during conversion also ends up as an Error.
                val response =
                    allJobsRepository.changePassword(changePasswordRequest).toChangePasswordResponse()
                emit(Resource.Success(response))
            } catch (e: Exception) {
                // Errors are emitted as values through the exception handler rather than rethrown.
                emit(Resource.Error(exceptionHandler(e)))
            }
        }
}
