package data.repository

import data.source.remote.dto.govt_job_org.job_details.JobDetailsDto
import data.source.remote.dto.job_search.JobSearchDto
import data.source.remote.dto.job_seeker_language.JobSeekerLanguagesDto
import data.source.remote.dto.job_seeker_public_details.JobSeekerPublicDetailsDto
import data.source.remote.dto.private_job.job_details.PrivateJobDetailsDto
import data.source.remote.dto.private_job.jobs_by_category_id.PrivateHotJobsDto
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.get
import unnamed.JobsByRecruiterDto

// Suspending functions that fetch job and job-seeker data over HTTP and
// decode each response into its DTO type.
class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository {

    /**
     * The id is sent as its decimal string, so zero or negative ids go out unchanged.
     */
    override suspend fun getJobsByRecruiter(recruiterId: Int): JobsByRecruiterDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/list")) {
            url {
                parameters.append("recruitor", recruiterId.toString())
                parameters.append("skipLimit", "YES")
            }
        }.body()

    /**
     * body() throws if the response cannot be decoded into JobDetailsDto, and the error reaches
     * the caller.
     */
    override suspend fun getGovtJobDetailsById(jobId: Int): JobDetailsDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("govt-jobs/public-details")) {
            url {
                parameters.append("id", jobId.toString())
            }
        }.body()

    override suspend fun searchJob(parametersMap: Map<String, String>): JobSearchDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("published-jobs/search")) {
            url {
                // Each map entry becomes one query parameter, in the map's iteration order. An
                // empty map sends the search with no parameters, and no key can repeat because the
                // entries come from a Map.
                for ((key, value) in parametersMap) {
                    parameters.append(key, value)
                }
            }
        }.body()

    override suspend fun getPrivateJobDetailsById(jobId: Int): PrivateJobDetailsDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/public-details")) {
            url {
                parameters.append("id", jobId.toString())
            }
        }.body()

    override suspend fun getPrivateHotJobs(): PrivateHotJobsDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/hot-list")).body()

    /**
     * Takes no identifier, so every call requests the same path.
     */
    override suspend fun getJobSeekerPublicDetails(): JobSeekerPublicDetailsDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-profiles/public-details")).body()

    override suspend fun getJobSeekerLanguages(): JobSeekerLanguagesDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-languages")).body()

}
