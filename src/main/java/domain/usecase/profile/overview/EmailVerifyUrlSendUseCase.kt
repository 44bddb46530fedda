/*
 * Asks the repository to send an email verification link and wraps the outcome in a Flow. The Flow
 * emits Loading, then either Success or Error built by the ExceptionHandler.
 */
package domain.usecase.profile.overview

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.CommonResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EmailVerifyUrlSendUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
) {
    operator fun invoke(): Flow<Resource<CommonResponse>> =
        flow {
            try {
                emit(Resource.Loading())
                val response = allJobsRepository.emailVerifyUrlSendUseCase()
                // The CommonResponse is passed through as returned, with no mapping step.
                emit(Resource.Success(response))
            } catch (e: Exception) {
                emit(Resource.Error(exceptionHandler(e)))
            }
        }
}
