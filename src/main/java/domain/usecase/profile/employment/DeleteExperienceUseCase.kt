/*
 * Sends one delete-experience request through the repository and reports progress as a cold Flow
 * of Resource states: Loading first, then Success or Error.
 */
package domain.usecase.profile.employment

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.profile.employment.add_new_experience.toAddNewExperienceUpdateResponse
import domain.model.profile.employment.AddNewExperienceUpdateResponse
import domain.model.profile.employment.DeleteExperienceRequest
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteExperienceUseCase (
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(deleteExperienceRequest: DeleteExperienceRequest): Flow<Resource<AddNewExperienceUpdateResponse>> = flow {

        try {
            emit(Resource.Loading())

            val deleteExpResponse = allJobsRepository.deleteExperience(deleteExperienceRequest)

            // The delete response goes through the same toAddNewExperienceUpdateResponse mapper
            // used when adding, so both use cases yield the same domain type.
            emit(Resource.Success(data = deleteExpResponse.toAddNewExperienceUpdateResponse()))
        } catch (e: Exception) {
            // An exception at any step after Loading means Error, carrying exceptionHandler's
            // result, is emitted in place of Success.
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
