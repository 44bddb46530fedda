/*
 * Fetches the count of new notices inside a cold Flow, emitting Loading first and then Success or
 * Error.
 */
package domain.usecase.notice

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.notice.CountNewNoticeDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNewNoticeCountUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
) {
    operator fun invoke(): Flow<Resource<CountNewNoticeDto>> = flow {

        try {
            emit(Resource.Loading())
            // The repository call runs again each time the flow is collected, since nothing is
            // cached here.
            val countNewNotice = allJobsRepository.getNewNoticeCount()
            emit(Resource.Success(countNewNotice))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
