/*
 * Exposes the recruiter hot-job list as a flow that fetches from the repository on each
 * collection, emitting Loading before the result.
 */
package domain.usecase.home

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.recruiter_hot_job.PrivateHotJob
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRecruiterHotJobUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(): Flow<Resource<List<PrivateHotJob>>> =
        flow {
                try {
                    emit(Resource.Loading())
                    val recruiterHotJob = allJobsRepository.getRecruiterHotJob()
                    emit(Resource.Success(recruiterHotJob.privateHotJobs))
                } catch (e: Exception) {
                    // An exception from the fetch is passed through exceptionHandler, and the flow
                    // ends after emitting that Error rather than throwing the exception to the
                    // collector.
                    emit(Resource.Error(exceptionHandler(e)))
                }
        }
}
