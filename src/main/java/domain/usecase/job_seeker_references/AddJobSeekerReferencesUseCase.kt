/*
 * Creates a job seeker reference through the repository inside a cold flow, so a collector sees
 * Loading, then Success with the response mapped to the domain type, or Error with the handler's
 * message. Each collection sends a fresh create request.
 */
package domain.usecase.job_seeker_references

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.job_seeker_references.toAddOrUpdateReferencesResponse

import domain.model.add_references.AddOrUpdateReferencesRequest
import domain.model.add_references.AddOrUpdateReferencesResponse
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddJobSeekerReferencesUseCase(private val exceptionHandler: ExceptionHandler, private val allJobsRepository: AllJobsRepository) {
    operator fun invoke(addOrUpdateReferencesRequest: AddOrUpdateReferencesRequest):
            Flow<Resource<AddOrUpdateReferencesResponse>> = flow {
        try {

            emit(Resource.Loading())
            val response = allJobsRepository.createJobSeekerReference(addOrUpdateReferencesRequest = addOrUpdateReferencesRequest)
            // Mapping runs inside the try, so a failed conversion also ends as Error.
            emit(Resource.Success(data = response.toAddOrUpdateReferencesResponse()))

        }catch (e: Exception){
            emit(Resource.Error(message = exceptionHandler(e)))
        }
    }
}
