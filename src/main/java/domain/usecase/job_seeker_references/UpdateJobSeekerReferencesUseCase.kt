/*
 * Wraps a repository update of job seeker references in a cold Flow that reports progress as
 * Resource values: Loading first, then either Success holding the mapped response or Error built
 * by exceptionHandler.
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

class UpdateJobSeekerReferencesUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(addOrUpdateReferencesRequest: AddOrUpdateReferencesRequest): Flow<Resource<AddOrUpdateReferencesResponse>> = flow {
        try {
            emit(Resource.Loading())
            val updateJobSeekerReferences = allJobsRepository.updateJobSeekerReference(addOrUpdateReferencesRequest)
            // The repository result is mapped to the domain response inside the try, so a failure
            // in the mapping is also caught and reported as Error.
            emit(Resource.Success(updateJobSeekerReferences.toAddOrUpdateReferencesResponse()))
        }catch (e: Exception){
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
