package data.repository

import data.source.remote.dto.govt_job_org.org_jobs.OrgJobsDto
import data.source.remote.dto.private_job.category.PrivateJobCategoryDto
import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJobsByCategoryDto
import data.source.remote.dto.private_job_org.PrivateJobOrgDto
import data.source.remote.dto.recruiter_hot_job.RecruiterHotJobDto
import data.source.remote.dto.tender.TendersDto
import data.source.remote.dto.total_list.TotalListDto
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.get

// Fetches job lists and related data from the remote jobs API.
class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository {

    /**
     * The page number is passed through unchecked, so any range rules are left to the server.
     */
    override suspend fun getPrivateJobOrg(page: Int, orgId: Int): PrivateJobOrgDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/list")) {
            url {
                parameters.append("page", page.toString())
                parameters.append("org", orgId.toString())
                // Every filtered list call sends skipLimit as the literal "YES".
                parameters.append("skipLimit", "YES")
            }
        }.body()
    }

    /**
     * body() deserializes the response into the declared DTO type and throws if the payload
     * doesn't fit it.
     */
    override suspend fun getTotalList(): TotalListDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("published-jobs/total-list"))
            .body()
    }

    override suspend fun getTenders(): TendersDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("tenders/list")).body()
    }

    override suspend fun getPrivateJobCategory(): PrivateJobCategoryDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/cat-list")).body()
    }

    /**
     * Same endpoint as getPrivateJobOrg; only the query differs, here filtering by catId instead
     * of page and org.
     */
    override suspend fun getPrivateJobListByCategory(categoryId: Int): PrivateJobsByCategoryDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/list")) {
            url {
                parameters.append("catId", categoryId.toString())
                parameters.append("skipLimit", "YES")
            }
        }.body()
    }

    /**
     * The government list takes the organisation as "orgId", while the private list takes it as
     * "org".
     */
    override suspend fun getOrgJobsById(orgId: Int): OrgJobsDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("govt-jobs/list")) {
            url {
                parameters.append("orgId", orgId.toString())
                parameters.append("skipLimit", "YES")
            }
        }.body()
    }

    override suspend fun getRecruiterHotJob(): RecruiterHotJobDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/recruiter-hot-list"))
            .body()
    }
}
