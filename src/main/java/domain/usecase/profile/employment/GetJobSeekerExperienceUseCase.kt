/*
 * Loads the job seeker's experience from AllJobsRepository as a cold Flow: Loading first, then
 * Success with the mapped list, or Error.
 */
package domain.usecase.profile.employment

import common.utils.ExceptionHandler
import common.utils.Resource

import domain.model.profile.employment.Experience
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import unnamed.toAllExperience

class GetJobSeekerExperienceUseCase(
    private val exceptionHandler: ExceptionHandler, private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(): Flow<Resource<List<Experience>?>> = flow {
        try {
            emit(Resource.Loading())
            // toAllExperience turns the repository result into domain Experience items. It runs
            // inside the try, so a failure there also becomes Error.
            emit(Resource.Success(allJobsRepository.getJobSeekerExperience().toAllExperience()))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }
    }

}
