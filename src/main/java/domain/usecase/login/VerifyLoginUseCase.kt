/*
 * Verifies a login request through the repository and converts the reply into the domain
 * LoginResponse, delivered as a Flow of Resource states.
 */
package domain.usecase.login

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.login.toLoginResponse
import domain.model.login.LoginResponse
import domain.model.login.VerifyLoginRequest
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyLoginUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(
        verifyLoginRequest: VerifyLoginRequest
    ): Flow<Resource<LoginResponse>> = flow {
        try {
            emit(Resource.Loading())
            // The toLoginResponse conversion runs inside the try, so a failure in the mapping, as
            // well as in the remote call, is emitted as an Error instead of reaching the
            // collector.
            val dto = allJobsRepository.verifyLogin(
                verifyLoginRequest
            ).toLoginResponse()
            emit(Resource.Success(dto))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
