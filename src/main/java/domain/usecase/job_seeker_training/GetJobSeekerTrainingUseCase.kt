/*
 * Loads the job seeker's training data from the repository and emits it through a Flow of
 * Resource, starting with Loading and ending with Success or Error.
 */
package domain.usecase.job_seeker_training

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.job_seeker_training.Training

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobSeekerTrainingUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(): Flow<Resource<List<Training>>> = flow {
        try {
            emit(Resource.Loading())
            val getJobSeekerTraining = allJobsRepository.getJobSeekerTraining()
            // Only the trainings field is emitted.
            emit(Resource.Success(getJobSeekerTraining.trainings))
        }catch (e: Exception){
            // An exception is turned into Resource.Error by exceptionHandler rather than thrown to
            // the collector.
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
