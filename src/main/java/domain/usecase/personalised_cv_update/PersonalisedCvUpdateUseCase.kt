/*
 * Turns the personalised CV upload into a cold Flow: each collection emits Loading, uploads the
 * file through the repository, then emits Success carrying the reply's message.
 */
package domain.usecase.personalised_cv_update

import common.utils.ExceptionHandler
import common.utils.Resource
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import models.Message
import shared.SharedFile

class PersonalisedCvUpdateUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(file: SharedFile): Flow<Resource<Message>> = flow {
        try {
            emit(Resource.Loading())
            val dto = allJobsRepository.updatePersonalisedCv(resume = file)
            emit(Resource.Success(dto.message))
        } catch (e: Exception) {
            // Failure ends the flow with one Error from exceptionHandler, not a throw to the
            // collector.
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
