/*
 * Builds a cold flow that fetches the job seeker's languages; each collection emits Loading, then
 * Success or Error.
 */
package domain.usecase.job_seeker_language

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.job_seeker_language.Language

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobSeekerAllLanguageUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(): Flow<Resource<List<Language>>> =
        flow {
            try {
                emit(Resource.Loading())
                emit(
                    Resource.Success(
                        allJobsRepository.getJobSeekerLanguages().languages
                    )
                )
            } catch (e: Exception) {
                emit(Resource.Error(exceptionHandler.invoke(e)))
            }
        }
}
