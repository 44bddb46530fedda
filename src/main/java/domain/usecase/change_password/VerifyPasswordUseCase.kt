/*
 * Checks a password through the repository as a cold flow, emitting Loading, then Success with the
 * response or Error built by the exception handler.
 */
package domain.usecase.change_password

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.CommonResponse

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyPasswordUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(password: String): Flow<Resource<CommonResponse?>> = flow {
        try {
            emit(Resource.Loading())
            val response = allJobsRepository.verifyPassword(password)
            // Unlike the change-password case, the CommonResponse is passed on without mapping to
            // a domain model.
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
