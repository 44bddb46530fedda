/*
 * Turns one add-experience request into a cold Flow of Resource states: Loading is emitted, the
 * repository call runs, and its result is mapped to the domain response as Success.
 */
package domain.usecase.profile.employment

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.profile.employment.add_new_experience.toAddNewExperienceUpdateResponse
import domain.model.profile.employment.AddNewExperienceRequest
import domain.model.profile.employment.AddNewExperienceUpdateResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddNewExperienceUseCase (
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(addNewExperienceRequest: AddNewExperienceRequest): Flow<Resource<AddNewExperienceUpdateResponse>> = flow {

        try {
            emit(Resource.Loading())

            val addNewExpResponse = allJobsRepository.addNewExperience(addNewExperienceRequest)

            emit(Resource.Success(data = addNewExpResponse.toAddNewExperienceUpdateResponse()))
        } catch (e: Exception) {
            // An Exception from the repository call or the mapping ends the flow with one Error
            // built by exceptionHandler, so the exception does not reach the collector.
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
