/*
 * Logs in through the repository as a Flow of Resource states. On success it stores the returned
 * token in AppStateManager before emitting Success, so a collector that sees Success can count on
 * the token already being set.
 */
package domain.usecase.login

import common.manager.AppStateManager
import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.login.toLoginResponse

import domain.model.login.LoginRequest
import domain.model.login.LoginResponse
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(loginRequest: LoginRequest): Flow<Resource<LoginResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = allJobsRepository.login(loginRequest).toLoginResponse()
            // If the login call or the mapping throws, this line is skipped and AppStateManager is
            // not touched.
            AppStateManager.setToken(response.token)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
