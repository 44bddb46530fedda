/*
 * Fetches job-seeker information from AllJobsRepository and exposes it as a cold Flow of Resource
 * states: Loading, then Success with the mapped PersonalInfo or Error with ExceptionHandler's
 * message.
 */
package domain.usecase.profile.personal_info

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.profile.personal_info.toPersonalInfo
import domain.model.profile.personal_information.PersonalInfo
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPersonalInfoUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(): Flow<Resource<PersonalInfo>> = flow {
        try {
            emit(Resource.Loading())
            // A failure in the fetch or in toPersonalInfo goes to the catch, so Success is never
            // emitted after it.
            val personalInfo = allJobsRepository.jobSeekerInformation()
                .toPersonalInfo()
            emit(Resource.Success(data = personalInfo))
        } catch (exception: Exception) {
            emit(
                Resource.Error(
                    message = exceptionHandler(exception)
                )
            )
        }
    }
}
