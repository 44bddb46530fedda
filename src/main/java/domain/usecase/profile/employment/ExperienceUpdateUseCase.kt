/*
 * Sends one experience update to AllJobsRepository inside a cold Flow, so nothing runs until
 * collection. Each collection emits Loading, then Success or Error.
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

class ExperienceUpdateUseCase(
    private val exceptionHandler: ExceptionHandler, private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(addNewExperienceRequest: AddNewExperienceRequest): Flow<Resource<AddNewExperienceUpdateResponse?>> =
        flow {
            try {
                emit(Resource.Loading())
                val response = allJobsRepository.experienceUpdate(addNewExperienceRequest)
                // The repository result is mapped with toAddNewExperienceUpdateResponse before
                // wrapping, so a failing mapping also ends in Error.
                emit(Resource.Success(response.toAddNewExperienceUpdateResponse()))

            } catch (e: Exception) {
                // Any Exception is turned by exceptionHandler into the Error payload.
                emit(Resource.Error(exceptionHandler(e)))
            }
        }
}
