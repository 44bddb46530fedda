/*
 * Runs a job search as a cold flow: each collection emits Loading, passes the parameters to the
 * repository, and emits the result or an Error.
 */
package domain.usecase.job_search

import common.utils.ExceptionHandler
import common.utils.Resource
import domain.model.job_search.JobSearchResult
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class JobSearchUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(parameters: Map<String, String>): Flow<Resource<JobSearchResult>>  = flow {
        try {
            emit(Resource.Loading())
            val dto = allJobsRepository.searchJob(parameters)
            // Null response fields fall back to defaults, so a DTO with no count or job lists
            // yields count 0 and two empty lists.
            val jobSearchResult = JobSearchResult(
                count = dto.count ?: 0,
                privateJobs = dto.privateJobs ?: listOf(),
                govtJobs = dto.govtJobs ?: listOf()
            )
            emit(Resource.Success(jobSearchResult))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }
    }

}
