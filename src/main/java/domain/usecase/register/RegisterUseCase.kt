/*
 * Follows the same Loading, Success or Error sequence as the social registration use case, but
 * sends a plain RegisterRequest to the repository's register call.
 */
package domain.usecase.register

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.register.toRegisterResponse
import domain.model.register.RegisterRequest
import domain.model.register.RegisterResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(registerRequest: RegisterRequest): Flow<Resource<RegisterResponse>> =
        flow {
            try {
                // Loading is the first value of every collection, emitted before the repository is
                // called, so collectors can show progress while the call runs.
                emit(Resource.Loading())
                val dto = allJobsRepository.register(registerRequest)
                val response = dto.toRegisterResponse()
                emit(Resource.Success(response))
            } catch (e: Exception) {
                // Any Exception thrown by the repository call or the mapping is turned into an
                // Error here, so the flow completes normally instead of failing.
                emit(Resource.Error(exceptionHandler.invoke(e)))
            }
        }
}
