/*
 * Fetches the details of one general notice by id and exposes each step as a Flow: Loading, then
 * Success with the raw DTO, or Error.
 */
package domain.usecase.notice

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.notice.GeneralNoticeDetailsDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGeneralNoticeDetailsNoticeUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    /**
     * Nothing runs until the Flow is collected, and each new collection calls the repository
     * again.
     */
    operator fun invoke(id: Int): Flow<Resource<GeneralNoticeDetailsDto>> = flow {
        try {
            emit(Resource.Loading())
            val dto = allJobsRepository.getGeneralNoticeDetails(id)
            emit(Resource.Success(dto))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
