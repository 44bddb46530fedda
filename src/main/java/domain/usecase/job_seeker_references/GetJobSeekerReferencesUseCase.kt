/*
 * Loads the job seeker's references as a cold flow that emits Loading, then Success holding the
 * reference list or Error with the exception handler's message.
 */
package domain.usecase.job_seeker_references

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.job_seeker_references.Reference

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobSeekerReferencesUseCase(private val exceptionHandler: ExceptionHandler, private val allJobsRepository: AllJobsRepository) {
    operator fun invoke(): Flow<Resource<List<Reference>>> = flow {
        try {
            emit(Resource.Loading())
            val response = allJobsRepository.getJobSeekerReference()
            // Collectors receive only the response's references list.
            emit(Resource.Success(data = response.references))
        }catch (e: Exception){
            emit(Resource.Error(message = exceptionHandler(e)))
        }
    }
}
