/*
 * Registers a user through a social sign-in request and reports progress as a cold Flow of
 * Resource states: Loading first, then Success with the mapped RegisterResponse, or Error holding
 * what ExceptionHandler makes of the exception. Nothing runs until the flow is collected, and each
 * new collection repeats the repository call.
 */
package domain.usecase.register

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.register.toRegisterResponse
import domain.model.register.RegisterBySocialRequest
import domain.model.register.RegisterResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterSocialUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(registerRequest: RegisterBySocialRequest): Flow<Resource<RegisterResponse>> =
        flow {
            try {
                emit(Resource.Loading())
                val dto = allJobsRepository.registerBySocial(registerRequest)
                // The mapping sits inside the try, so a failure in toRegisterResponse also ends as
                // an Error emission instead of reaching the collector.
                val response = dto.toRegisterResponse()
                emit(Resource.Success(response))
            } catch (e: Exception) {
                emit(Resource.Error(exceptionHandler.invoke(e)))
            }
        }
}
