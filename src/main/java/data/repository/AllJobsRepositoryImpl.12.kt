package data.repository

import common.Constant
import data.source.remote.dto.education.EducationCommonUtilsDto
import data.source.remote.dto.job_seeker_certificates.AddOrUpdateCertificatesDto
import data.source.remote.dto.job_seeker_certificates.JobSeekerCertificateDto
import domain.model.add_certificate.AddOrUpdateCertificateRequest
import domain.model.add_certificate.DeleteCertificateRequest
import domain.model.add_certificate.delete
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

/**
 * Each call decodes the response body into the stated DTO type. Certificate create and update
 * build their URL from Constant.url, while the other calls use HttpRoutes.allJobsApi.
 */
class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository{
    // Job Seeker Certificate
    override suspend fun getJobSeekerCertificates(): JobSeekerCertificateDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-certificates")).body()
    }

    override suspend fun createJobSeekerCertificate(addOrUpdateCertificateRequest: AddOrUpdateCertificateRequest): AddOrUpdateCertificatesDto {
        return ktorClient.httpClient.post(Constant.url + "job-seeker-certificates/create"){
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append("certificate_name", addOrUpdateCertificateRequest.certificateName)
                        append("provider", addOrUpdateCertificateRequest.provider)
                        // Empty dates are left out instead of sent as empty strings. Expiry works
                        // the same way below.
                        if (addOrUpdateCertificateRequest.issueDate.isNotEmpty())
                            append("issue_date", addOrUpdateCertificateRequest.issueDate)
                        if (addOrUpdateCertificateRequest.expiredAt.isNotEmpty())
                            append("expired_at", addOrUpdateCertificateRequest.expiredAt)
                        // Create needs a file. A null certificateFile or byte conversion throws
                        // while the form is being built, so no request is sent.
                        append(
                            "certificate_file",
                            addOrUpdateCertificateRequest.certificateFile!!.toByteArray()!!,
                            Headers.build {
                                append(HttpHeaders.ContentType, "image/png")
                                append(
                                    HttpHeaders.ContentDisposition,
                                    "filename=${addOrUpdateCertificateRequest.certificateFile.fileName}"
                                )
                            }
                        )
                        append("password", addOrUpdateCertificateRequest.password)
                    }
                )
            )
        }.body()
    }

    override suspend fun updateJobSeekerCertificate(addOrUpdateCertificateRequest: AddOrUpdateCertificateRequest): AddOrUpdateCertificatesDto {
        // A non-null certificateFile means the user picked a new file. This one flag sets both the
        // is_edit value and whether a file part is sent, so the two always agree.
        val isEditFile = addOrUpdateCertificateRequest.certificateFile != null
        return ktorClient.httpClient.put(Constant.url + "job-seeker-certificates/update"){
            setBody(
                MultiPartFormDataContent(
                    formData {
                        // Multipart fields are text, so the numeric id is sent as its string form.
                        append("id", addOrUpdateCertificateRequest.id.toString())
                        append("certificate_name", addOrUpdateCertificateRequest.certificateName)
                        append("provider", addOrUpdateCertificateRequest.provider)
                        if (addOrUpdateCertificateRequest.issueDate.isNotEmpty())
                            append("issue_date", addOrUpdateCertificateRequest.issueDate)
                        if (addOrUpdateCertificateRequest.expiredAt.isNotEmpty())
                            append("expired_at", addOrUpdateCertificateRequest.expiredAt)
                        // The server receives "NO" when the request has no new file. In that case
                        // no certificate_file part follows.
                        append("is_edit", if (isEditFile) "YES" else "NO")
                        // Only this branch reads certificateFile, so the !! below holds after the
                        // null check above.
                        if (isEditFile){
                            append(
                                "certificate_file",
                                addOrUpdateCertificateRequest.certificateFile!!.toByteArray()!!,
                                Headers.build {
                                    append(HttpHeaders.ContentType, "image/png")
                                    append(
                                        HttpHeaders.ContentDisposition,
                                        "filename=${addOrUpdateCertificateRequest.certificateFile.fileName}"
                                    )
                                }
                            )
                        }
                        append("password", addOrUpdateCertificateRequest.password)
                    }
                )
            )
        }.body()
    }

    override suspend fun deleteJobSeekerCertificate(deleteCertificateRequest: DeleteCertificateRequest): AddOrUpdateCertificatesDto {
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("job-seeker-certificates/remove")){
            // The request body is whatever delete() produces from the request.
            setBody(deleteCertificateRequest.delete())
        }.body()
    }

    // Education Common List
    override suspend fun getJobSeekerEducationUtils(): EducationCommonUtilsDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-educations/common-list")).body()
    }

}
