/*
 * Follows or unfollows an organization through the repository and reports progress as a Flow of
 * Resource states. It builds a one-entry map keyed by the government or private field, then emits
 * Loading, followed by Success with the repository response or Error with the exception mapped by
 * ExceptionHandler.
 */
package domain.usecase.wishlist

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.wishlist.WishlistUpdateResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateFollowedCompanyUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
) {

    operator fun invoke(
        orgType: Int,
        orgId: Int,
        isItemAddToWishlist: Boolean,
    ): Flow<Resource<WishlistUpdateResponse>> {
        // The flow is cold, so no request runs until it is collected, and each collection sends a
        // new request.
        return flow {
            try {
                emit(Resource.Loading())
                // Only orgType 1 selects the government field. Every other value, including
                // unexpected ones, is sent as a private organization.
                val fieldName = if (orgType == GOVERNMENT) {
                    "followed_govt_organization_id"
                } else {
                    "followed_private_organization_id"
                }

                // The id is sent as its decimal string; for example, orgId 42 becomes "42" under
                // the chosen key.
                val data = mapOf(
                    fieldName to orgId.toString()
                )

                val response = if (isItemAddToWishlist) {
                    allJobsRepository.addCompanyToFollowed(parametersMap = data)
                } else {
                    allJobsRepository.removeCompanyFromFollowed(parametersMap = data)
                }
                emit(Resource.Success(response))

            } catch (e: Exception) {
                // A failing repository call ends the flow with this Error after Loading rather
                // than throwing to the collector.
                emit(Resource.Error(exceptionHandler(e)))
            }
        }
    }
    companion object {
        private const val GOVERNMENT = 1
    }
}
