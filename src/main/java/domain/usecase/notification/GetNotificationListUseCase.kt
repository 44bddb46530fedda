/*
 * Wraps a paged notification fetch from the repository in a cold flow that reports loading first,
 * then either the fetched result or a handled error.
 */
package domain.usecase.notification

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.notification.NotificationDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNotificationListUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(page: Int): Flow<Resource<NotificationDto>> = flow {
        try {
            emit(Resource.Loading())
            // The page number goes to the repository unchanged; nothing here checks its range.
            val data = allJobsRepository.getNotification(page)
            emit(Resource.Success(data = data))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
