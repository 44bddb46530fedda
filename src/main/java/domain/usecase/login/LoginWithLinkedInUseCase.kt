/*
 * Signs in through LinkedIn with an id token and reports progress as a cold Flow of Resource
 * values: Loading first, then Success or Error.
 */
package domain.usecase.login

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.login.SSOLoginDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginWithLinkedInUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(
        idToken: String
    ): Flow<Resource<SSOLoginDto>> = flow {
        try {
            emit(Resource.Loading())
            // The token is passed unchanged, and the repository's SSOLoginDto is emitted as is;
            // any Exception thrown here is turned by the handler into an Error.
            val dto = allJobsRepository.loginByLinkedIn(idToken)
            emit(Resource.Success(dto))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
