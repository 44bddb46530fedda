/*
 * Removes an applied job through the repository inside a cold flow, emitting Loading, then Success
 * with the response or Error from the exception handler.
 */
package domain.usecase.applied_job

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.wishlist.WishlistUpdateResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppliedJobDeleteUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(id: Int): Flow<Resource<WishlistUpdateResponse>> = flow {
        try {
            emit(Resource.Loading())
            // The repository call takes a map of strings, so the id goes as text under the key
            // "id"; for example, 42 becomes "42".
            val data = mapOf("id" to id.toString())
            val task = allJobsRepository.removeJobFromApplied(data)
            emit(Resource.Success(task))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }

    }
}
