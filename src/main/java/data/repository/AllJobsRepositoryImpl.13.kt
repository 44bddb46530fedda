package data.repository

import data.source.remote.dto.education.AddOrUpdateEducationDto
import data.source.remote.dto.education.EducationInfoDto
import data.source.remote.dto.notice.GeneralNoticeDto
import domain.model.education.gra_mas.AddOrUpdateEducationGraOrMasRequest
import domain.model.education.gra_mas.simplify
import domain.model.education.psc_jsc.AddOrUpdateEducationPscOrJscRequest
import domain.model.education.psc_jsc.simplify
import domain.model.education.ssc_hsc.AddOrUpdateEducationSscOrHscRequest
import domain.model.education.ssc_hsc.simplify
import domain.repository.AllJobsRepository

import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.call.body

class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository {

    /**
     * body() converts the response into the declared return type and throws if that conversion
     * fails.
     */
    override suspend fun getJobSeekerEducations(): EducationInfoDto =
        ktorClient.httpClient.get(
            urlString = HttpRoutes.allJobsApi("job-seeker-educations/details")
        ).body()

    /**
     * All three education updates PUT to the same route. Only the request type differs, and its
     * simplify() builds the body that is actually sent.
     */
    override suspend fun updateJobSeekerPscOrJscEducation(addOrUpdateEducationPscOrJscRequest: AddOrUpdateEducationPscOrJscRequest): AddOrUpdateEducationDto =
        ktorClient.httpClient.put(
            urlString = HttpRoutes.allJobsApi("job-seeker-educations/update")
        ) {
            setBody(body = addOrUpdateEducationPscOrJscRequest.simplify())
        }.body()

    override suspend fun updateJobSeekerSscOrHscEducation(addOrUpdateEducationSscOrHscRequest: AddOrUpdateEducationSscOrHscRequest): AddOrUpdateEducationDto =
        ktorClient.httpClient.put(
            urlString = HttpRoutes.allJobsApi("job-seeker-educations/update")
        ) {
            setBody(body = addOrUpdateEducationSscOrHscRequest.simplify())
        }.body()

    override suspend fun updateJobSeekerGraOrMasEducation(addOrUpdateEducationGraOrMasRequest: AddOrUpdateEducationGraOrMasRequest): AddOrUpdateEducationDto =
        ktorClient.httpClient.put(
            urlString = HttpRoutes.allJobsApi("job-seeker-educations/update")
        ) {
            setBody(body = addOrUpdateEducationGraOrMasRequest.simplify())
        }.body()

    override suspend fun getGeneralNotice(page: Int): GeneralNoticeDto =
        ktorClient.httpClient.get(
            urlString = HttpRoutes.allJobsApi("notices/list")
        ) {
            url {
                parameters.append("page", "$page")
                // Page size is fixed at 20 on every call. The page value is sent unchecked, so
                // zero or negative numbers reach the server exactly as given.
                parameters.append("limit", "20")
            }
        }.body()

}
