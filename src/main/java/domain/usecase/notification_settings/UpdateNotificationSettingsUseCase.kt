/*
 * Sends a notification settings update request through the repository and reports its progress as
 * a flow: loading first, then the returned response or an error.
 */
package domain.usecase.notification_settings

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.CommonResponse
import domain.model.notification_settings.NotificationUpdateRequest
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateNotificationSettingsUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    /**
     * The flow is cold, so the request is sent each time the flow is collected, not when invoke is
     * called.
     */
    operator fun invoke(notificationUpdateRequest :  NotificationUpdateRequest): Flow<Resource<CommonResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = allJobsRepository.jobSeekerNotificationSettingsUpdate(notificationUpdateRequest)
            emit(Resource.Success(data = response))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
