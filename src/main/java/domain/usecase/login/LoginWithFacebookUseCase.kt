/*
 * Exchanges a Facebook identity token for an SSOLoginDto through the repository, emitting Loading,
 * then Success or an Error built by the ExceptionHandler.
 */
package domain.usecase.login

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.login.SSOLoginDto

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginWithFacebookUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(idToken: String): Flow<Resource<SSOLoginDto>> = flow {
        try {
            emit(Resource.Loading())
            val response = allJobsRepository.loginByFacebook(idToken)
            // Unlike LoginUseCase, the DTO is emitted without mapping and no token is stored in
            // AppStateManager.
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
