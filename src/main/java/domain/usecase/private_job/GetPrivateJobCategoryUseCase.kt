/*
 * Fetches private job categories, maps the transfer object to domain PrivateJobCategory models,
 * and emits Loading, then Success with that list or an Error from exceptionHandler.
 */
package domain.usecase.private_job

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.private_job.category.toAllPrivateJobCategory
import domain.model.private_job.PrivateJobCategory
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPrivateJobCategoryUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(): Flow<Resource<List<PrivateJobCategory>>> = flow {
        try {
            emit(Resource.Loading())
            val categoryDto = allJobsRepository.getPrivateJobCategory()
            // Mapping runs inside the try, so an exception thrown by toAllPrivateJobCategory also
            // becomes an Error.
            emit(Resource.Success(categoryDto.toAllPrivateJobCategory()))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
