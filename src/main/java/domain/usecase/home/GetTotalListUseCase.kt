/*
 * Wraps the repository's totals fetch in a cold flow: each collection emits Loading, fetches the
 * DTO, and maps it to the domain TotalList.
 */
package domain.usecase.home

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.total_list.toTotalList
import domain.model.home.TotalList
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTotalListUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke():Flow<Resource<TotalList>>  = flow {
        try {
            emit(Resource.Loading())
            val dto = allJobsRepository.getTotalList()
            // The mapping runs inside the try, so a failure in toTotalList also ends as an Error
            // instead of escaping the flow.
            emit(Resource.Success(dto.toTotalList()))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
