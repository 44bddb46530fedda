package data.repository

import data.source.remote.dto.applied_job.GetAppliedJobDto
import data.source.remote.dto.wishlist.WishlistUpdateResponse
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository {

    /**
     * These paths are relative and are always resolved through HttpRoutes.allJobsApi.
     */
    companion object {
        private const val WISHLIST_CREATE = "wishlists/create"
        private const val WISHLIST_REMOVE = "wishlists/remove"
        private const val ORG_FOLLOW = "organization-followers/create"
        private const val ORG_UNFOLLOW = "organization-followers/unfollow"
        private const val APPLIED_JOBS = "private-job-applies/list"
    }

    override suspend fun addJobToWishlist(parametersMap: Map<String, String>): WishlistUpdateResponse {
        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi(WISHLIST_CREATE)
        ) { setBody(parametersMap) }.body()
    }

    /**
     * Removal is sent as a PUT with the same map body as creation, not as a DELETE, so the
     * endpoint receives its parameters in the request body.
     */
    override suspend fun removeJobFromWishlist(parametersMap: Map<String, String>): WishlistUpdateResponse {
        return ktorClient.httpClient.put(
            HttpRoutes.allJobsApi(WISHLIST_REMOVE)
        ) { setBody(parametersMap) }.body()
    }

    /**
     * Following and unfollowing a company decode into the same WishlistUpdateResponse type as the
     * wishlist calls.
     */
    override suspend fun addCompanyToFollowed(parametersMap: Map<String, String>): WishlistUpdateResponse {
        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi(ORG_FOLLOW)
        ) { setBody(parametersMap) }.body()
    }

    override suspend fun removeCompanyFromFollowed(parametersMap: Map<String, String>): WishlistUpdateResponse {
        return ktorClient.httpClient.put(
            HttpRoutes.allJobsApi(ORG_UNFOLLOW)
        ) { setBody(parametersMap) }.body()
    }

    /**
     * Plain GET with no parameters or body.
     */
    override suspend fun getAppliedJob(): GetAppliedJobDto {
        return ktorClient.httpClient.get(
            HttpRoutes.allJobsApi(APPLIED_JOBS)
        ).body()
    }
}
