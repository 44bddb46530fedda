/*
 * Fetches one page of government job results as a cold Flow that emits Loading, then Success or
 * Error, running the fetch again on each collection.
 */
package domain.usecase.result

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.result.GovtJobResultDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGovtJobResultUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    /**
     * The page number goes to the repository unchanged, with no range check here.
     */
    operator fun invoke(page: Int): Flow<Resource<GovtJobResultDto>> =
        flow {
            try {
                emit(Resource.Loading())
                val dto = allJobsRepository.getGovtJobResult(page)
                // Unlike the register use cases, the repository's DTO is emitted as is, with no
                // mapping to a domain model.
                emit(Resource.Success(dto))
            } catch (e: Exception) {
                emit(Resource.Error(exceptionHandler.invoke(e)))
            }
        }
}
