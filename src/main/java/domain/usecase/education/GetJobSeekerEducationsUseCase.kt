/*
 * Loads a job seeker's education records from the repository. Only the response's details go out,
 * inside a Loading-then-Success-or-Error flow.
 */
package domain.usecase.education

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.education.EducationInfoDetails
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobSeekerEducationsUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(): Flow<Resource<EducationInfoDetails>> =
        flow {
            try {
                emit(Resource.Loading())

                val response = allJobsRepository.getJobSeekerEducations()

                emit(Resource.Success(response.details))

            } catch (e: Exception) {
                // Any Exception from the repository call or from reading details is converted
                // here, so collectors get an Error value instead of a thrown failure.
                val error = exceptionHandler(e)
                emit(Resource.Error(error))
            }
        }
}
