/*
 * Fetches the job seeker's profile through the repository and exposes it as a Flow of Resource
 * states. The Flow is cold, so each collection repeats the call. It emits Loading, then Success
 * with the DTO mapped to JobSeekerProfileDetails.
 */
package domain.usecase.profile.overview

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.profile.job_seeker_profile.toJobSeekerProfileDetails
import domain.model.profile.overview.JobSeekerProfileDetails
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobSeekerDetailsUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
) {
    operator fun invoke(): Flow<Resource<JobSeekerProfileDetails>> =
        flow {
            try {
                emit(Resource.Loading())
                val profileDto = allJobsRepository.jobSeekerProfileDetails()
                emit(Resource.Success(profileDto.toJobSeekerProfileDetails()))
            } catch (e: Exception) {
                // An exception from either the fetch or the mapping becomes Error, built by the
                // ExceptionHandler.
                emit(Resource.Error(exceptionHandler(e)))
            }
        }
}
