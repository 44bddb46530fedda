/*
 * Loads a job seeker's education utility data and exposes only its jobSeekerEducations part. The
 * flow emits Loading, then Success, or Error after the handler maps an exception.
 */
package domain.usecase.education

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.education.JobSeekerEducations
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobSeekerEducationUtilsUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

     operator fun invoke(): Flow<Resource<JobSeekerEducations>> =
        flow {
            try {
                emit(Resource.Loading())

                val response = allJobsRepository.getJobSeekerEducationUtils()

                // Only this field of the repository response is emitted; the rest of the response
                // is not passed on.
                emit(Resource.Success(response.jobSeekerEducations))

            } catch (e: Exception) {
                val error = exceptionHandler(e)
                emit(Resource.Error(error))
            }
        }
}
