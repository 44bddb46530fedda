/*
 * Fetches one recruiter's jobs as a cold Flow of Resource states, re-running the request on each
 * collection: Loading, then Success or Error.
 */
package domain.usecase.private_job

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobByRecruiterUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(recruiterId: Int): Flow<Resource<List<PrivateJob>>> = flow {
        try {
            emit(Resource.Loading())
            // recruiterId is passed through unchecked; only the privateJobs list of the reply
            // reaches the caller.
            val dto = allJobsRepository.getJobsByRecruiter(recruiterId)
            emit(Resource.Success(dto.privateJobs))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
