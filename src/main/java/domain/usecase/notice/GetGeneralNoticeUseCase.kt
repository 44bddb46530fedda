/*
 * Loads one page of general notices from the repository as a Flow of Resource states.
 */
package domain.usecase.notice

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.notice.GeneralNoticeDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGeneralNoticeUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    /**
     * The page number goes to the repository unchecked; each collection emits Loading first, then
     * Success, or an Error built by the handler from the caught Exception.
     */
    operator fun invoke(page: Int): Flow<Resource<GeneralNoticeDto>> = flow {
        try {
            emit(Resource.Loading())
            val dto = allJobsRepository.getGeneralNotice(page)
            emit(Resource.Success(dto))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
