package data.repository

import common.Constant
import common.toYesNo

import data.source.remote.dto.CommonResponse
import data.source.remote.dto.profile.job_seeker_profile.profile_update.JobSeekerProfileUpdateDto
import data.source.remote.dto.profile.personal_info.PersonalInfoDto
import data.source.remote.dto.profile.personal_info.info_update.PersonalInfoUpdateDto
import domain.model.profile.overview.ProfileUpdateRequest
import domain.model.profile.personal_information.PersonalInfoUpdateRequest
import domain.model.profile.personal_information.simplify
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

import kotlinx.coroutines.delay

/**
 * Repository implementation that sends job seeker profile, personal information
 * and verification requests over HTTP.
 */
class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository {
    /**
     * Builds a multipart form and PUTs it. Text fields go on every request, and file parts are
     * added only when flagged or present.
     */
    override suspend fun jobSeekerProfileUpdate(
        profileUpdateRequest: ProfileUpdateRequest
    ): JobSeekerProfileUpdateDto {
        val formData = formData {
            append("name", profileUpdateRequest.name)
            append("name_bn", profileUpdateRequest.nameBangla)
            append("email", profileUpdateRequest.email)
            append("is_edit_image", profileUpdateRequest.isEditImage.toYesNo())
            append("is_edit_signature", profileUpdateRequest.isEditSignature.toYesNo())
            append("career_objective", profileUpdateRequest.careerObjective)
            append("career_summary", profileUpdateRequest.careerSummary)
            append("profile_headline", profileUpdateRequest.profileHeadline)
            // When the flag is false the field is left out entirely rather than sent as the "no"
            // value.
            if (profileUpdateRequest.removedVideoResume) append(
                "removed_video_resume",
                profileUpdateRequest.removedVideoResume.toYesNo()
            )
            append(
                "preferred_job_type", profileUpdateRequest.jobType.toString()
            )
            append(
                "preferred_employment_type", profileUpdateRequest.employmentType.toString()
            )
            // The password is always sent, even when empty, unlike phone_number and otp, which are
            // skipped when empty.
            append(
                "password", profileUpdateRequest.password
            )
            // Sent as the "8801" prefix followed by the last nine digits of the number
            if (profileUpdateRequest.phoneNumber.isNotEmpty()) append(
                "phone_number", "8801${profileUpdateRequest.phoneNumber.takeLast(9)}"
            )
            if (profileUpdateRequest.otp.isNotEmpty()) append(
                "otp", profileUpdateRequest.otp.toString()
            )
            // The signature part is sent only when isEditSignature is true, and signature must
            // then be non-null or the !! throws a NullPointerException before any request is made.
            // The part is always labelled image/png, whatever the file holds.
            if (profileUpdateRequest.isEditSignature) append(
                "signature",
                profileUpdateRequest.signature!!.toByteArray(),
                Headers.build {
                    append(HttpHeaders.ContentType, "image/png")
                    append(HttpHeaders.ContentDisposition, "filename=" + profileUpdateRequest.signature.fileName)
                }
            )
            // Same rule as the signature: image must be non-null whenever isEditImage is true.
            if (profileUpdateRequest.isEditImage) append(
                "image",
                profileUpdateRequest.image!!.toByteArray(),
                Headers.build {
                    append(HttpHeaders.ContentType, "image/png")
                    append(HttpHeaders.ContentDisposition, "filename=" + profileUpdateRequest.image.fileName)
                }
            )
            // A video resume is attached whenever one is present, independent of
            // removedVideoResume, so both can go out in the same request.
            profileUpdateRequest.videoResume?.let {
                append(
                    "video_resume",
                    it.toByteArray(),
                    Headers.build {
                        append(HttpHeaders.ContentType, "video/mp4")
                        append(HttpHeaders.ContentDisposition, "filename=" + it.fileName)
                    }
                )
            }
        }
        // Every profile update suspends for about 100 ms before the PUT, without blocking the
        // thread, so each call takes at least that long.
        delay(100L)
        return ktorClient.httpClient.put(
            "${Constant.url}job-seeker-profiles/update"
        ) {
            setBody(MultiPartFormDataContent(formData))
        }.body()
    }

    override suspend fun emailVerifyUrlSendUseCase(): CommonResponse {
        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi("otps/send-email-verify-url")
        ).body()
    }

    override suspend fun jobSeekerInformation(): PersonalInfoDto {
        return ktorClient.httpClient.get(
            HttpRoutes.allJobsApi("job-seeker-informations/details")
        ).body()
    }

    override suspend fun updatePersonalInfo(infoUpdateRequest: PersonalInfoUpdateRequest): PersonalInfoUpdateDto {
        return ktorClient.httpClient.put(
            HttpRoutes.allJobsApi(
                "job-seeker-informations/update-personal-info"
            )
        ) {
            setBody(infoUpdateRequest.simplify())
        }.body()
    }
}
