/*
 * Loads one page of wishlist items for a job type as a flow of Loading followed by Success or
 * Error. Each new collection runs the repository request again.
 */
package domain.usecase.wishlist

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.wishlist.GetWishlistDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetWishlistItemsUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(
        jobType: Int,
        pageNo: Int
    ): Flow<Resource<GetWishlistDto>> = flow {

        try {
            emit(Resource.Loading())

            // The page size is fixed at 20, so callers move through results only by changing
            // pageNo. For example, pageNo 3 gives page=3, limit=20.
            val params = mapOf(
                "type" to jobType.toString(),
                "page" to pageNo.toString(),
                "limit" to "20"
            )
            emit(
                Resource.Success(
                    allJobsRepository.getWishlistItems(params)
                )
            )
        } catch (e: Exception) {
            emit(Resource.Error(message = exceptionHandler(e)))
        }

    }
}
