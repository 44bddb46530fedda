package data.repository

import data.source.remote.dto.job_seeker_references.AddOrUpdateReferencesDto
import data.source.remote.dto.job_seeker_training.AddOrUpdateTrainingDto
import data.source.remote.dto.job_seeker_training.JobSeekerTrainingDto
import domain.model.add_references.AddOrUpdateReferencesRequest
import domain.model.add_references.create
import domain.model.add_references.update
import domain.model.add_training.AddOrUpdateTrainingRequest
import domain.model.add_training.create
import domain.model.add_training.update
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url

/**
 * Every method sends a fresh request on the shared client and keeps no cache. body() decodes the
 * response straight into the declared DTO type.
 */
class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository {

    // Job Seeker References endpoints
    override suspend fun createJobSeekerReference(addOrUpdateReferencesRequest: AddOrUpdateReferencesRequest): AddOrUpdateReferencesDto {

        return ktorClient.httpClient.post {
            url(HttpRoutes.allJobsApi("job-seeker-references/create"))
            // The same request type feeds both create and update. The create() or update()
            // extension picks the body sent, so swapping them sends the wrong body shape to the
            // endpoint.
            setBody(addOrUpdateReferencesRequest.create())
        }.body()
    }

    override suspend fun updateJobSeekerReference(addOrUpdateReferencesRequest: AddOrUpdateReferencesRequest): AddOrUpdateReferencesDto {

        return ktorClient.httpClient.put {
            url(HttpRoutes.allJobsApi("job-seeker-references/update"))
            setBody(addOrUpdateReferencesRequest.update())
        }.body()
    }

    // Job Seeker Training endpoints
    override suspend fun getJobSeekerTraining(): JobSeekerTrainingDto {

        // Sends no body or query parameters, so the response is whatever this route returns for
        // the client as configured.
        return ktorClient.httpClient.get {
            url(HttpRoutes.allJobsApi("job-seeker-trainings"))
        }.body()
    }

    override suspend fun createJobSeekerTraining(addOrUpdateTrainingRequest: AddOrUpdateTrainingRequest): AddOrUpdateTrainingDto {

        return ktorClient.httpClient.post {
            url(HttpRoutes.allJobsApi("job-seeker-trainings/create"))
            setBody(addOrUpdateTrainingRequest.create())
        }.body()
    }

    override suspend fun updateJobSeekerTraining(addOrUpdateTrainingRequest: AddOrUpdateTrainingRequest): AddOrUpdateTrainingDto {

        return ktorClient.httpClient.put {
            url(HttpRoutes.allJobsApi("job-seeker-trainings/update"))
            setBody(addOrUpdateTrainingRequest.update())
        }.body()
    }

}
