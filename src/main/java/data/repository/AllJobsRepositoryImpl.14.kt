package data.repository

import data.source.remote.dto.admit_card.GovtJobAdmitCardDto
import data.source.remote.dto.notice.GeneralNoticeDetailsDto
import data.source.remote.dto.notice.GovtJobNoticeDto
import data.source.remote.dto.result.GovtJobResultDto
import data.source.remote.dto.wishlist.FollowedCompanyDto
import data.source.remote.dto.wishlist.GetWishlistDto
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.get

/**
 * Suspend requests that fetch notices, results, admit cards, wishlists and
 * followed companies from the all-jobs API and decode each response body.
 */
class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository {

    /**
     * The id is sent as a query parameter, not a path segment. body() throws if the response
     * cannot be decoded into the DTO.
     */
    override suspend fun getGeneralNoticeDetails(id: Int): GeneralNoticeDetailsDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("notices/public-details")) {
            url {
                parameters.append("id", id.toString())
            }
        }.body<GeneralNoticeDetailsDto>()
    }

    override suspend fun getGovtJobNotice(page: Int): GovtJobNoticeDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("govt-jobs/notice-list")) {
            url {
                parameters.append("page", page.toString())
                // Page size is fixed at 20 for all three govt-job lists. The page value is sent
                // unchecked, so zero or negative numbers reach the server unchanged.
                parameters.append("limit", "20")
            }
        }.body<GovtJobNoticeDto>()
    }

    override suspend fun getGovtJobResult(page: Int): GovtJobResultDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("govt-jobs/result-list")) {
            url {
                parameters.append("page", page.toString())
                parameters.append("limit", "20")
            }
        }.body<GovtJobResultDto>()
    }

    override suspend fun getGovtJobAdmitCard(page: Int): GovtJobAdmitCardDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("govt-jobs/admit-card-list")) {
            url {
                parameters.append("page", page.toString())
                parameters.append("limit", "20")
            }
        }.body<GovtJobAdmitCardDto>()
    }

    /**
     * Callers supply every query key. Map keys are unique, so no parameter name is sent twice.
     */
    override suspend fun getWishlistItems(parametersMap: Map<String, String>): GetWishlistDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("wishlists/list")) {
            this.url {
                // Each map entry becomes one query parameter. An empty map sends the request with
                // no query string.
                parametersMap.forEach { (key, value) ->
                    this.parameters.append(key, value)
                }
            }
        }.body<GetWishlistDto>()
    }

    /**
     * Query parameters are built from the map the same way as for the wishlist request.
     */
    override suspend fun getFollowedCompany(parametersMap: Map<String, String>): FollowedCompanyDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("organization-followers/list")){
            this.url {
                parametersMap.forEach { (key, value) ->
                    this.parameters.append(key, value)
                }
            }
        }.body<FollowedCompanyDto>()
    }

}
