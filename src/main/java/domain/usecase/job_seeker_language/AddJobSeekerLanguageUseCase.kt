/*
 * Builds a cold flow for adding a language to the job seeker's profile; each collection calls the
 * repository once. It emits Loading first, then Success with the repository result mapped to the
 * domain response.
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

class AddJobSeekerLanguageUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(addOrUpdateLanguageRequest: AddOrUpdateLanguageRequest):
            Flow<Resource<AddOrUpdateLanguageResponse>> =
        flow {
            try {
                emit(Resource.Loading())
                emit(
                    Resource.Success(
                        allJobsRepository.addLanguage(addOrUpdateLanguageRequest)
                            .toAddOrUpdateLanguageResponse()
                    )
                )
            } catch (e: Exception) {
                // If the repository call or the mapping throws, no Success is emitted; the
                // exception handler turns the exception into the Error's payload.
                emit(Resource.Error(exceptionHandler.invoke(e)))
            }
        }
}
