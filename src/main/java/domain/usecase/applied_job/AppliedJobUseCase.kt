/*
 * Fetches one page of applied jobs from the repository as a cold flow, emitting Loading, then
 * Success with the response or Error; each collection repeats the request.
 */
package domain.usecase.applied_job

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.applied_job.GetAppliedJobDto

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppliedJobUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(page: Int): Flow<Resource<GetAppliedJobDto>> = flow {
        try {
            emit(Resource.Loading())
            val response = allJobsRepository.getAppliedJob(page)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            // Any exception from the repository call becomes an Error carrying the exception
            // handler's result, so collectors get a value rather than a failed flow.
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
