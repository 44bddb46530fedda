/*
 * Wraps the profile-info request in a flow that emits Loading, then the repository's
 * JobSeekerProfileInfoDto as Success, or an Error made by the exception handler.
 */
package domain.usecase.profile.personal_info

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.profile.personal_info.JobSeekerProfileInfoDto

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.flow

class GetJobSeekerProfileInfo(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke() = flow<Resource<JobSeekerProfileInfoDto>> {
        try {

            emit(Resource.Loading())

            val newJobSeekerProfileInfo = allJobsRepository
                .jobSeekerProfileInfo()
            // Unlike the quota use case, this sends the DTO out unmapped, so collectors get the
            // data-layer type directly.
            emit(Resource.Success(newJobSeekerProfileInfo))

        } catch (e: Exception) {

            emit(
                Resource
                    .Error(exceptionHandler.invoke(e))
            )
        }
    }
}
