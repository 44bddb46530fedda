/*
 * Sends an OTP for a registration started through a social login, exposed as a cold flow.
 * Collectors first get Loading, then Success carrying the mapped RegisterResponse, or Error built
 * by the exception handler.
 */
package domain.usecase.register

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.register.toRegisterResponse
import domain.model.register.RegisterBySocialOtpSendRequest
import domain.model.register.RegisterResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterSocialOtpSendUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
) {
    operator fun invoke(registerBySocialOtpSendRequest: RegisterBySocialOtpSendRequest): Flow<Resource<RegisterResponse>> = flow {
        try {
            emit(Resource.Loading())
            val data = allJobsRepository.registerBySocialOtpSend(registerBySocialOtpSendRequest).toRegisterResponse()
            emit(Resource.Success(data))
        } catch (e: Exception) {
            // A failure in either the repository call or the mapping ends the flow with this
            // single Error value rather than throwing to the collector.
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
