package data.repository

import data.source.remote.dto.govt_job_org.GovtJobOrgDto
import data.source.remote.dto.profile.employment.JobSeekerExperiencesDto
import data.source.remote.dto.profile.employment.add_new_experience.AddNewExperienceDto
import domain.model.profile.employment.AddNewExperienceRequest
import domain.model.profile.employment.DeleteExperienceRequest
import domain.model.profile.employment.create
import domain.model.profile.employment.delete
import domain.model.profile.employment.update
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

/**
 * Each call suspends until the response is read and parsed. Nothing here catches errors, so
 * network or parsing exceptions reach the caller.
 */
class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository {
    override suspend fun addNewExperience(addNewExperienceRequest: AddNewExperienceRequest): AddNewExperienceDto {
        return ktorClient.httpClient
            .post(urlString = HttpRoutes.allJobsApi("job-seeker-experiences/create")) {
                setBody(addNewExperienceRequest.create())
            }.body<AddNewExperienceDto>()
    }

    /**
     * Removal reads its response into the same AddNewExperienceDto shape as create and update.
     */
    override suspend fun deleteExperience(deleteExperienceRequest: DeleteExperienceRequest): AddNewExperienceDto {
        return ktorClient.httpClient
            .delete(urlString = HttpRoutes.allJobsApi("job-seeker-experiences/remove")) {
                // The experience to remove goes in the DELETE request body, not in the URL.
                setBody(deleteExperienceRequest.delete())
            }.body<AddNewExperienceDto>()
    }

    override suspend fun experienceUpdate(addNewExperienceRequest: AddNewExperienceRequest): AddNewExperienceDto {
        return ktorClient.httpClient
            .put(urlString = HttpRoutes.allJobsApi("job-seeker-experiences/update")) {
                setBody(addNewExperienceRequest.update())
            }.body<AddNewExperienceDto>()
    }

    override suspend fun getJobSeekerExperience(): JobSeekerExperiencesDto {
        return ktorClient.httpClient.get(
            urlString = HttpRoutes.allJobsApi("job-seeker-experiences")
        ).body<JobSeekerExperiencesDto>()
    }

    override suspend fun getGovtJobOrg(page: Int): GovtJobOrgDto {
        return ktorClient.httpClient.get(
            urlString = HttpRoutes.allJobsApi("govt-jobs/org-list")
        ) {
            // The page number travels as a query parameter, so page 2 requests
            // govt-jobs/org-list?page=2.
            url {
                parameters.append(
                    name = "page",
                    value = page.toString()
                )
            }
        }.body<GovtJobOrgDto>()
    }

}
