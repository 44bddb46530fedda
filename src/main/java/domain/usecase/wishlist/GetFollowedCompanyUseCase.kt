/*
 * Fetches one page of followed companies for a job type as a cold flow. It emits Loading, then
 * Success with the repository result or Error with the handler's message.
 */
package domain.usecase.wishlist

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.wishlist.FollowedCompanyDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetFollowedCompanyUseCase (
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(
        jobType: Int,
        page: Int
    ): Flow<Resource<FollowedCompanyDto>> = flow {
        try {
            emit(Resource.Loading())
            // Every value is passed as a string, with a fixed page size of 20. For example,
            // jobType 1 and page 2 give type=1, page=2, limit=20.
            val params = mapOf(
                "type" to jobType.toString(),
                "page" to page.toString(),
                "limit" to "20"
            )
            emit(Resource.Success(allJobsRepository.getFollowedCompany(params)))
        } catch (e: Exception) {
            emit(Resource.Error(message = exceptionHandler(e)))
        }
    }
}
