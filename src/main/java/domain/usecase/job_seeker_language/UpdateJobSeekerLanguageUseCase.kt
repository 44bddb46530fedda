/*
 * Runs one language update through the repository as a cold flow, emitting Loading, then Success
 * with the mapped response or Error carrying the exception handler's message; each collection
 * repeats the call.
 */
package domain.usecase.job_seeker_language

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.job_seeker_language.toAddOrUpdateLanguageResponse

import domain.model.add_language.AddOrUpdateLanguageRequest
import domain.model.add_language.AddOrUpdateLanguageResponse
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateJobSeekerLanguageUseCase(private val exceptionHandler: ExceptionHandler, private val allJobsRepository: AllJobsRepository) {
    operator fun invoke(addOrUpdateLanguageRequest: AddOrUpdateLanguageRequest): Flow<Resource<AddOrUpdateLanguageResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = allJobsRepository.updateLanguage(addOrUpdateLanguageRequest = addOrUpdateLanguageRequest)
            emit(Resource.Success(data = response.toAddOrUpdateLanguageResponse()))
        }catch (e: Exception){
            // Any exception from the repository call or the mapping lands here, so collectors get
            // an Error state instead of a thrown failure.
            emit(Resource.Error(message = exceptionHandler(e)))
        }
    }
}
