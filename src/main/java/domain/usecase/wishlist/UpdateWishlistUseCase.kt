/*
 * Adds a job to the wishlist or removes it, keyed as a government or private job id. It streams
 * Loading, then Success or Error, as a cold Flow each time it is collected.
 */
package domain.usecase.wishlist

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.wishlist.WishlistUpdateResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateWishlistUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
) {

    operator fun invoke(
        jobType: Int,
        jobId: Int,
        isItemAddToWishlist: Boolean,
    ): Flow<Resource<WishlistUpdateResponse>> {
        return flow {
            try {
                emit(Resource.Loading())
                // Only jobType 1 maps to the government key, so any other value, such as 0 or 7,
                // falls back to the private key.
                val fieldName = if (jobType == GOVERNMENT) "govt_job_id" else "private_job_id"
                val data = mapOf(
                    fieldName to jobId.toString()
                )

                val response = if (isItemAddToWishlist) {
                    allJobsRepository.addJobToWishlist(parametersMap = data)
                } else {
                    allJobsRepository.removeJobFromWishlist(parametersMap = data)
                }
                emit(Resource.Success(response))
            } catch (e: Exception) {
                // Failures become an Error state instead of propagating to the collector.
                emit(Resource.Error(exceptionHandler(e)))
            }
        }
    }
    companion object {
        private const val GOVERNMENT = 1
    }
}
