package data.repository

import common.Constant
import data.source.remote.dto.applied_job.govt.GetGovtAppliedJobDto
import data.source.remote.dto.personalised_cv_update.PersonalisedCvUpdateDto
import data.source.remote.dto.private_job_apply.PrivateJobApplyCreateResponse
import data.source.remote.dto.verify_result.VerifyResultDto
import data.source.remote.dto.wishlist.WishlistUpdateResponse
import domain.model.private_job_apply.PrivateJobApplyRequest
import domain.model.verify_result.VerifyResultRequest
import domain.model.verify_result.simplify
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import shared.SharedFile

// Remote calls for applied jobs, CV updates, result verification and private job
// applications, each sent through the Ktor HTTP client.
class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository {

    override suspend fun getAppliedGovtJob(page: Int): GetGovtAppliedJobDto {

        return ktorClient.httpClient.get(
            urlString = HttpRoutes.allJobsApi("govt-job-applies/list")
        ) {
            url {
                parameters.append("page", page.toString())
                // Page size is fixed at 20, so page n covers items 20*(n-1)+1 to 20*n if pages
                // start at 1.
                parameters.append("limit", "20")
            }
        }.body()

    }

    override suspend fun updatePersonalisedCv(resume: SharedFile): PersonalisedCvUpdateDto {

        // This route is built from Constant.url, not from HttpRoutes.allJobsApi.
        return ktorClient.httpClient.put(
            urlString = Constant.url + "job-seeker-profiles/resume"
        ) {
            setBody(
                MultiPartFormDataContent(
                    formData {

                        append(
                            key = "resume",
                            value = resume.toByteArray()!!,
                            headers = Headers.build {
                                append(HttpHeaders.ContentType, "Application/pdf")
                                // The filename in Content-Disposition is taken from the SharedFile
                                // as it stands.
                                append(
                                    HttpHeaders.ContentDisposition,
                                    "filename=${resume.fileName}"
                                )
                            }
                        )
                    }
                )
            )
        }.body()

    }

    override suspend fun resultVerify(verifyResultRequest: VerifyResultRequest): VerifyResultDto {

        return ktorClient.httpClient.put(
            HttpRoutes.allJobsApi("job-seeker-educations/verify")
        ) {
            // The request is reduced by simplify() before it becomes the body.
            setBody(verifyResultRequest.simplify())
        }.body()
    }

    override suspend fun privateJobApplyCreate(privateJobApplyRequest: PrivateJobApplyRequest): PrivateJobApplyCreateResponse {

        return ktorClient.httpClient.post(
            urlString = Constant.url + "private-job-applies/create"
        ) {
            setBody(
                MultiPartFormDataContent(
                    formData {

                        // Form fields are sent as strings, so the numeric job id is turned to
                        // text. The salaries go as given.
                        append("private_job_id", privateJobApplyRequest.jobId.toString())
                        append("present_salary", privateJobApplyRequest.presentSalary)
                        append("expected_salary", privateJobApplyRequest.expectedSalary)

                        // With no resume the form carries only the job id and the two salaries.
                        // With one, toByteArray() returning null throws on the !! and nothing is
                        // sent.
                        privateJobApplyRequest.resume?.let { resume ->
                            append(
                                key = "resume",
                                value = resume.toByteArray()!!,
                                headers = Headers.build {
                                    append(HttpHeaders.ContentType, "application/pdf")
                                    append(
                                        HttpHeaders.ContentDisposition,
                                        "filename=${privateJobApplyRequest.resume?.fileName}"
                                    )
                                }
                            )
                        }

                    }
                )
            )
        }.body()
    }

    override suspend fun removeJobFromApplied(parametersMap: Map<String, String>?): WishlistUpdateResponse {

        return ktorClient.httpClient.put(
            HttpRoutes.allJobsApi("private-job-applies/remove")
        ) {
            setBody(parametersMap)
        }.body()
    }

}
