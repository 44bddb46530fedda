/*
 * Turns a request for one page of applied government jobs into a cold flow: Loading first, then
 * Success carrying the repository result, or Error holding what the exception handler returns for
 * the caught exception.
 */
package domain.usecase.applied_job

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.applied_job.govt.GetGovtAppliedJobDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppliedGovtJobUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(page: Int): Flow<Resource<GetGovtAppliedJobDto>> = flow {
        try {
            emit(Resource.Loading())
            val task = allJobsRepository.getAppliedGovtJob(page)
            emit(Resource.Success(task))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }

    }
}
