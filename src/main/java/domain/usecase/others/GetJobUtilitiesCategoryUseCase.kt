/*
 * Loads the job utilities categories from the repository and exposes the call as a flow of
 * loading, success or error states.
 */
package domain.usecase.others

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.profile.personal_info.JobUtilitiesCategoriesDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobUtilitiesCategoryUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(): Flow<Resource<JobUtilitiesCategoriesDto>> = flow {
        try {
            emit(Resource.Loading())
            val data = allJobsRepository.jobUtilitiesCategories()
            emit(Resource.Success(data = data))
        } catch (e: Exception) {
            // An Exception from the repository call is turned into an Error holding what the
            // exception handler returns.
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
