/*
 * Verifies a registration OTP and reports the outcome as a cold flow of Resource states. The value
 * of emailOrPhone decides which repository endpoint is called. Both replies go through the same
 * toRegisterResponse mapping. Collectors see Loading, then Success or Error.
 */
package domain.usecase.register

import common.utils.ExceptionHandler
import common.utils.MyUtils
import common.utils.Resource
import data.source.remote.dto.register.toRegisterResponse
import domain.model.register.RegisterOtpVerifyRequest
import domain.model.register.RegisterResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterOtpVerifyUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
) {
    operator fun invoke(registerOtpVerifyRequest: RegisterOtpVerifyRequest): Flow<Resource<RegisterResponse>> =
        flow {
            try {
                emit(Resource.Loading())
                // A digits-only value is verified as a phone number, anything else as an e-mail.
                val data = if (MyUtils().containsOnlyDigits(registerOtpVerifyRequest.emailOrPhone)) {
                    allJobsRepository.otpVerifyByPhone(registerOtpVerifyRequest)
                } else allJobsRepository.registerOtpVerify(registerOtpVerifyRequest)
                // Mapping happens once here after the branch, so both endpoints must return a type
                // that has toRegisterResponse.
                emit(Resource.Success(data.toRegisterResponse()))
            } catch (e: Exception) {
                emit(Resource.Error(exceptionHandler(e)))
            }
        }
}
