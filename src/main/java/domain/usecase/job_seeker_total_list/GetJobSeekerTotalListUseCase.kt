/*
 * Fetches the job seeker total list from the repository inside a cold Flow, emitting Loading, then
 * either Success with the returned DTO or Error from exceptionHandler if the call throws.
 */
package domain.usecase.job_seeker_total_list

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.job_seeker_total_list.JobSeekerTotalListDto

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobSeekerTotalListUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(): Flow<Resource<JobSeekerTotalListDto>> = flow {
        try {
            emit(Resource.Loading())
            val jobSeekerTotalList = allJobsRepository.jobSeekerTotalList()
            // There is no mapping step here; the DTO reaches the collector unchanged.
            emit(Resource.Success(jobSeekerTotalList))
        }catch (e: Exception){
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
