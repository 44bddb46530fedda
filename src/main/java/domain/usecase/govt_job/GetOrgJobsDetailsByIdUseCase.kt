/*
 * Wraps one repository lookup of a job's details by id in a cold flow that, on each collection,
 * emits Loading and then either Success or a handled Error.
 */
package domain.usecase.govt_job

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.govt_job_org.job_details.Details
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrgJobsDetailsByIdUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(jobId:Int): Flow<Resource<Details>> =
        flow {
                try {
                    emit(Resource.Loading())
                    val govtJobDetailsById = allJobsRepository.getGovtJobDetailsById(jobId)
                    // Only the details part of the repository response reaches the collector.
                    emit(Resource.Success(govtJobDetailsById.details))
                } catch (e: Exception) {
                    emit(Resource.Error(exceptionHandler(e)))
                }
        }
}
