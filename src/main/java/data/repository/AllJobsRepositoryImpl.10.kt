package data.repository

import data.source.remote.dto.job_seeker_language.AddOrUpdateLanguageDto
import data.source.remote.dto.job_seeker_references.JobSeekerReferencesDto
import data.source.remote.dto.skills.AllSkillsDto
import data.source.remote.dto.skills.JobSeekerSkillsDto
import data.source.remote.dto.skills.UpdateJobSeekerSkillDto
import domain.model.add_language.AddOrUpdateLanguageRequest
import domain.model.add_language.create
import domain.model.add_language.update
import domain.model.skills.JobSeekerUpdateSkillsRequest
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
): AllJobsRepository {

    // Creates a new language for the job seeker's profile.
    // Sends a POST request with the provided data and returns the created language details.
    override suspend fun addLanguage(
        addOrUpdateLanguageRequest: AddOrUpdateLanguageRequest
    ): AddOrUpdateLanguageDto {
        // body() converts the response into the declared return type and throws if that conversion
        // fails.
        return ktorClient.httpClient.post(HttpRoutes.allJobsApi("job-seeker-languages/create")) {
            // The request is not sent as is; create() builds the body, so adding and updating
            // share one request type but send different payloads.
            setBody(addOrUpdateLanguageRequest.create())
        }.body()
    }

    // Updates an existing language of the job seeker's profile.
    // Sends a PUT request with the provided data.
    override suspend fun updateLanguage(
        addOrUpdateLanguageRequest: AddOrUpdateLanguageRequest
    ): AddOrUpdateLanguageDto {
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("job-seeker-languages/update")) {
            // Uses update() rather than create(); swapping them would send the create-shaped body
            // to the update route.
            setBody(addOrUpdateLanguageRequest.update())
        }.body()
    }

    // Fetches the list of all available skills.
    // Sends a GET request with a parameter to skip the limit and return all skills.
    override suspend fun getAllSkills(): AllSkillsDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-utilities-skills")) {
            parameter("skipLimit", "YES")
        }.body()
    }

    // Retrieves the job seeker's current list of skills.
    // Sends a GET request to get skills specific to the job seeker.
    override suspend fun getJobSeekerSkills(): JobSeekerSkillsDto {
        // No job seeker id is passed here; the request carries only the route plus whatever
        // httpClient itself adds.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-skills")).body()
    }

    // Updates the job seeker's skill set with new data.
    // Sends a PUT request to modify the job seeker's skills list.
    override suspend fun updateJobSeekerSkill(jobSeekerUpdateSkillsRequest: JobSeekerUpdateSkillsRequest): UpdateJobSeekerSkillDto {
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("job-seeker-skills/update")) {
            // Unlike the language calls, the request object is serialized directly, with no
            // mapping step.
            setBody(jobSeekerUpdateSkillsRequest)
        }.body()
    }

    // Fetches the job seeker's references.
    // Sends a GET request to retrieve them.
    override suspend fun getJobSeekerReference(): JobSeekerReferencesDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-references")).body()
    }
}
