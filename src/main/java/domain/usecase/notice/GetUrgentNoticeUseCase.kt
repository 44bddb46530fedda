/*
 * Fetches urgent notices inside a cold Flow, emitting Loading before the repository call and then
 * Success or Error.
 */
package domain.usecase.notice

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.notice.UrgentNoticeDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUrgentNoticeUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
) {
    operator fun invoke(): Flow<Resource<UrgentNoticeDto>> = flow {

        try {
            emit(Resource.Loading())
            val urgentNotice = allJobsRepository.getUrgentNotice()
            emit(Resource.Success(urgentNotice))
        } catch (e: Exception) {
            // Exceptions from the fetch are converted by the exception handler into an Error
            // emission rather than rethrown.
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
