/*
 * Loads the private hot job list as a cold Flow: Loading, then Success with the reply's
 * privateHotJobs or an Error made by exceptionHandler.
 */
package domain.usecase.private_job

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPrivateHotJobListUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(): Flow<Resource<List<PrivateJob>>> = flow {
        try {
            emit(Resource.Loading())
            // Nothing is cached, so every new collector triggers a fresh request.
            val dto = allJobsRepository.getPrivateHotJobs()
            emit(Resource.Success(dto.privateHotJobs))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
