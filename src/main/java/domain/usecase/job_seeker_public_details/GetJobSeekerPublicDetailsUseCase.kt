/*
 * Fetches the job seeker's public details as a cold flow of Resource states, emitting Loading
 * before the repository call and then either Success or Error.
 */
package domain.usecase.job_seeker_public_details

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.job_seeker_public_details.Details

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobSeekerPublicDetailsUseCase(private val exceptionHandler: ExceptionHandler, private val allJobsRepository: AllJobsRepository) {
    operator fun invoke(): Flow<Resource<Details>> = flow {
        try {
            emit(Resource.Loading())
            val response = allJobsRepository.getJobSeekerPublicDetails()
            // Collectors receive just the response's details field, not the whole response.
            emit(Resource.Success(data = response.details))
        }catch (e: Exception){
            emit(Resource.Error(message = exceptionHandler(e)))
        }
    }
}
