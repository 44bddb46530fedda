/*
 * Wraps the repository's tender fetch in a cold flow that, on each collection, emits Loading, then
 * Success with the tenders or Error.
 */
package domain.usecase.home

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.tender.Tender
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTendersUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke():Flow<Resource<List<Tender>>>  = flow {
        try {
            emit(Resource.Loading())
            val dto = allJobsRepository.getTenders()
            emit(Resource.Success(dto.tenders))
        } catch (e: Exception) {
            // Any exception from the repository call becomes an Error carrying the exception
            // handler's result, so the flow itself does not fail.
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
