/*
 * Creates a job seeker training record through the repository and reports the outcome as a Flow of
 * Resource: Loading, then Success with the result converted to AddOrUpdateTrainingResponse, or
 * Error.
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

class AddJobSeekerTrainingUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the create call.
     */
    operator fun invoke(addOrUpdateTrainingRequest: AddOrUpdateTrainingRequest): Flow<Resource<AddOrUpdateTrainingResponse>> = flow {
        try {
            emit(Resource.Loading())
            val createJobSeekerTraining = allJobsRepository.createJobSeekerTraining(addOrUpdateTrainingRequest)
            emit(Resource.Success(createJobSeekerTraining.toAddOrUpdateTrainingResponse()))
        }catch (e: Exception){
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
