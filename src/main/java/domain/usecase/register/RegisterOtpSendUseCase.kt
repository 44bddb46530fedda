/*
 * Wraps the OTP-send call for registration in a cold flow, so nothing is sent until a caller
 * collects it. Collectors first get Loading, then Success carrying the repository reply mapped to
 * a RegisterResponse, or Error if any step throws.
 */
package domain.usecase.register

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.register.toRegisterResponse
import domain.model.register.RegisterOtpSendRequest
import domain.model.register.RegisterResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterOtpSendUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
) {
    operator fun invoke(registerOtpSendRequest: RegisterOtpSendRequest): Flow<Resource<RegisterResponse>> = flow {
        try {
            emit(Resource.Loading())
            // Each new collection of the flow repeats this call, so collecting twice sends the OTP
            // twice.
            val response = allJobsRepository.registerOtpSend(registerOtpSendRequest).toRegisterResponse()
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
