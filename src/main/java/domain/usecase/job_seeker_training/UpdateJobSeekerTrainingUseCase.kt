/*
 * Wraps the repository's training update in a cold Flow of Resource states: Loading first, then
 * either Success with the mapped response or Error with the ExceptionHandler's result. Nothing
 * runs until the flow is collected, and each new collection sends the update again.
 */
package domain.usecase.job_seeker_training

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.job_seeker_training.toAddOrUpdateTrainingResponse

import domain.model.add_training.AddOrUpdateTrainingRequest
import domain.model.add_training.AddOrUpdateTrainingResponse
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateJobSeekerTrainingUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(addOrUpdateTrainingRequest: AddOrUpdateTrainingRequest): Flow<Resource<AddOrUpdateTrainingResponse>> =
        flow {
            try {
                emit(Resource.Loading())
                val trainingDto =
                    allJobsRepository.updateJobSeekerTraining(addOrUpdateTrainingRequest)
                emit(Resource.Success(trainingDto.toAddOrUpdateTrainingResponse()))
            } catch (e: Exception) {
                // Any exception, whether from the request or the mapping step, ends the flow with
                // a single Error and is not rethrown to the collector.
                emit(Resource.Error(exceptionHandler.invoke(e)))
            }
        }
}
