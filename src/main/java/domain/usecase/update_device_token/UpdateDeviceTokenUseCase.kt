/*
 * Sends a device token to the repository as a cold flow. The flow first emits Loading, then either
 * Success wrapping the repository's profile-update result or Error carrying the handler's message.
 */
package domain.usecase.update_device_token

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.profile.job_seeker_profile.profile_update.JobSeekerProfileUpdateDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateDeviceTokenUseCase (
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(
        fcmToken: String
    ): Flow<Resource<JobSeekerProfileUpdateDto>> = flow {
        try {
            emit(Resource.Loading())
            // The repository call sits inside the try, so any exception it throws becomes an Error
            // emission instead of reaching the collector.
            emit(Resource.Success(allJobsRepository.updateDeviceToken(fcmToken)))
        } catch (e: Exception) {
            emit(Resource.Error(message = exceptionHandler(e)))
        }
    }
}
