/*
 * Implements the jobs repository: each method turns one domain request into a single HTTP call on
 * ktorClient.httpClient and decodes the reply into a DTO. Most URLs come from
 * HttpRoutes.allJobsApi with a relative path, while the multipart uploads (profile update,
 * certificate create and update, CV upload, job apply) join Constant.url and the path by plain
 * string concatenation. Domain requests pass through a simplify, create, update or delete mapper
 * before setBody, though a few are sent as they are or as plain string maps. Paged lists add page
 * and limit query parameters, and full lists add skipLimit=YES. registerOtpSend is the one call
 * that reads raw text and rewrites it before decoding with ktorClient.jsonBuilder.
 */
package data.repository

import common.Constant
import common.toYesNo
import data.source.remote.dto.CommonResponse
import data.source.remote.dto.admit_card.GovtJobAdmitCardDto
import data.source.remote.dto.all_jobs_cv_download.AllJobsCvDownload
import data.source.remote.dto.applied_job.GetAppliedJobDto
import data.source.remote.dto.applied_job.govt.GetGovtAppliedJobDto
import data.source.remote.dto.change_password.ChangePasswordDto
import data.source.remote.dto.contact_us.ContactUsResponseDto
import data.source.remote.dto.district.DistrictsDto
import data.source.remote.dto.division.DivisionsDto
import data.source.remote.dto.education.AddOrUpdateEducationDto
import data.source.remote.dto.education.EducationCommonUtilsDto
import data.source.remote.dto.education.EducationInfoDto
import data.source.remote.dto.forgot_password.ForgotPasswordOtpSendDto
import data.source.remote.dto.forgot_password.OtpSendDto
import data.source.remote.dto.forgot_password.ResetPasswordDto
import data.source.remote.dto.govt_job_org.GovtJobOrgDto
import data.source.remote.dto.govt_job_org.job_details.JobDetailsDto
import data.source.remote.dto.govt_job_org.org_jobs.OrgJobsDto
import data.source.remote.dto.industry_type.IndustryTypeDto
import data.source.remote.dto.job_search.JobSearchDto
import data.source.remote.dto.job_seeker_certificates.AddOrUpdateCertificatesDto
import data.source.remote.dto.job_seeker_certificates.JobSeekerCertificateDto
import data.source.remote.dto.job_seeker_language.AddOrUpdateLanguageDto
import data.source.remote.dto.job_seeker_language.JobSeekerLanguagesDto
import data.source.remote.dto.job_seeker_public_details.JobSeekerPublicDetailsDto
import data.source.remote.dto.job_seeker_references.AddOrUpdateReferencesDto
import data.source.remote.dto.job_seeker_references.JobSeekerReferencesDto
import data.source.remote.dto.job_seeker_total_list.JobSeekerTotalListDto
import data.source.remote.dto.job_seeker_training.AddOrUpdateTrainingDto
import data.source.remote.dto.job_seeker_training.JobSeekerTrainingDto
import data.source.remote.dto.login.LoginDto
import data.source.remote.dto.login.SSOLoginDto
import data.source.remote.dto.notice.CountNewNoticeDto
import data.source.remote.dto.notice.GeneralNoticeDetailsDto
import data.source.remote.dto.notice.GeneralNoticeDto
import data.source.remote.dto.notice.GovtJobNoticeDto
import data.source.remote.dto.notice.UrgentNoticeDto
import data.source.remote.dto.notification.NotificationDto
import data.source.remote.dto.personalised_cv_update.PersonalisedCvUpdateDto
import data.source.remote.dto.private_job.category.PrivateJobCategoryDto
import data.source.remote.dto.private_job.job_details.PrivateJobDetailsDto
import data.source.remote.dto.private_job.jobs_by_category_id.PrivateHotJobsDto
import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJobsByCategoryDto
import data.source.remote.dto.private_job_apply.PrivateJobApplyCreateResponse
import data.source.remote.dto.private_job_org.PrivateJobOrgDto
import data.source.remote.dto.profile.employment.JobSeekerExperiencesDto
import data.source.remote.dto.profile.employment.add_new_experience.AddNewExperienceDto
import data.source.remote.dto.profile.job_seeker_profile.JobSeekerProfileDto
import data.source.remote.dto.profile.job_seeker_profile.profile_update.JobSeekerProfileUpdateDto
import data.source.remote.dto.profile.personal_info.JobSeekerProfileInfoDto
import data.source.remote.dto.profile.personal_info.JobUtilitiesCategoriesDto
import data.source.remote.dto.profile.personal_info.PersonalInfoDto
import data.source.remote.dto.profile.personal_info.address_update.PersonalInfoAddressUpdateDto
import data.source.remote.dto.profile.personal_info.info_update.PersonalInfoUpdateDto
import data.source.remote.dto.quotas.QuotasDto
import data.source.remote.dto.recruiter_hot_job.RecruiterHotJobDto
import data.source.remote.dto.register.RegisterDto
import data.source.remote.dto.register.RegisterOtpSendDto
import data.source.remote.dto.result.GovtJobResultDto
import data.source.remote.dto.skills.AllSkillsDto
import data.source.remote.dto.skills.JobSeekerSkillsDto
import data.source.remote.dto.skills.UpdateJobSeekerSkillDto
import data.source.remote.dto.tender.TendersDto
import data.source.remote.dto.thana.ThanaDto
import data.source.remote.dto.total_list.TotalListDto
import data.source.remote.dto.verify_result.VerifyResultDto
import data.source.remote.dto.wishlist.FollowedCompanyDto
import data.source.remote.dto.wishlist.GetWishlistDto
import data.source.remote.dto.wishlist.WishlistUpdateResponse
import data.source.remote.dto.youtube.form_admin_panel.YoutubeVideoDto
import domain.model.add_certificate.AddOrUpdateCertificateRequest
import domain.model.add_certificate.DeleteCertificateRequest
import domain.model.add_certificate.delete
import domain.model.add_language.AddOrUpdateLanguageRequest
import domain.model.add_language.create
import domain.model.add_language.update
import domain.model.add_references.AddOrUpdateReferencesRequest
import domain.model.add_references.create
import domain.model.add_references.update
import domain.model.add_training.AddOrUpdateTrainingRequest
import domain.model.add_training.create
import domain.model.add_training.update
import domain.model.change_password.ChangePasswordRequest
import domain.model.contact_us.ContactUsRequest
import domain.model.contact_us.simplify
import domain.model.education.gra_mas.AddOrUpdateEducationGraOrMasRequest
import domain.model.education.gra_mas.simplify
import domain.model.education.psc_jsc.AddOrUpdateEducationPscOrJscRequest
import domain.model.education.psc_jsc.simplify
import domain.model.education.ssc_hsc.AddOrUpdateEducationSscOrHscRequest
import domain.model.education.ssc_hsc.simplify
import domain.model.forgot_password.ForgotPasswordRequest
import domain.model.forgot_password.ResetPasswordRequest
import domain.model.forgot_password.simplify
import domain.model.login.LoginRequest
import domain.model.login.VerifyLoginRequest
import domain.model.login.simplify
import domain.model.notification_settings.NotificationUpdateRequest
import domain.model.notification_settings.simplify
import domain.model.private_job_apply.PrivateJobApplyRequest
import domain.model.profile.employment.AddNewExperienceRequest
import domain.model.profile.employment.DeleteExperienceRequest
import domain.model.profile.employment.create
import domain.model.profile.employment.delete
import domain.model.profile.employment.update
import domain.model.profile.overview.PhoneChangeOtpRequest
import domain.model.profile.overview.PhoneUpdateRequest
import domain.model.profile.overview.ProfileUpdateRequest
import domain.model.profile.overview.simplify
import domain.model.profile.personal_information.PersonalInfoAddressUpdateRequest
import domain.model.profile.personal_information.PersonalInfoUpdateRequest
import domain.model.profile.personal_information.simplify
import domain.model.register.RegisterBySocialOtpSendRequest
import domain.model.register.RegisterBySocialRequest
import domain.model.register.RegisterOtpSendRequest
import domain.model.register.RegisterOtpVerifyRequest
import domain.model.register.RegisterRequest
import domain.model.register.simplify
import domain.model.skills.JobSeekerUpdateSkillsRequest
import domain.model.verify_result.VerifyResultRequest
import domain.model.verify_result.simplify
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.delay
import kotlinx.serialization.decodeFromString
import models.OtpSendRequest
import shared.SharedFile
import unnamed.JobsByRecruiterDto

/**
 * Calls the jobs API to read YouTube videos, update the device token and
 * log the user in.
 */
class AllJobsRepositoryImpl(private val ktorClient: KtorClient) : AllJobsRepository {
    /**
     * GETs blog-videos/list with a fixed limit of 8 query parameter, so callers cannot ask for
     * more or fewer videos, then decodes the body into YoutubeVideoDto.
     */
    override suspend fun getYoutubeVideos(): YoutubeVideoDto {
        return ktorClient.httpClient.
        get(HttpRoutes.allJobsApi("blog-videos/list")) {
            url {
                // Query values are strings, so the limit is appended as "8" and the request URL
                // ends with ?limit=8.
                parameters.append("limit", "8")
            }
        }.body()
    }

    /**
     * PUTs the push token to users/update-device and decodes the reply with the same DTO type that
     * the profile update uses.
     */
    override suspend fun updateDeviceToken(fcmToken: String): JobSeekerProfileUpdateDto {
        return ktorClient.httpClient.put(
            HttpRoutes.allJobsApi("users/update-device")
        ) {
            // The one-entry map is copied into a concrete HashMap<String,String>, so the body sent
            // is {device_token: fcmToken} with no other fields.
            setBody(
                HashMap<String,String>(
                    mapOf(
                        "device_token" to fcmToken
                    )
                )
            )
        }.body()
    }

    /**
     * POSTs the simplified verification request and decodes it as LoginDto, the same result type
     * that the password login returns.
     */
    override suspend fun verifyLogin(verifyLoginRequest: VerifyLoginRequest): LoginDto {
        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi("users/verify-login")
        ) {
            setBody(verifyLoginRequest.simplify())
        }.body()
    }

    /**
     * The Google, Facebook and LinkedIn logins differ only in path and body key: Google and
     * Facebook send the token under id_token, and LinkedIn sends an authorization code under code.
     * All three decode into SSOLoginDto.
     */
    override suspend fun loginByGoogle(idToken: String): SSOLoginDto {
        val requestBody = HashMap<String,String>(
            mapOf(
               "id_token" to idToken
            )
        )

        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi("users/login-by-google")
        ) {
            setBody(requestBody)
        }.body()
    }

    override suspend fun loginByFacebook(idToken: String): SSOLoginDto {
        val requestBody = HashMap<String,String>(
            mapOf(
                "id_token" to idToken
            )
        )

        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi("users/login-by-facebook")
        ) {
            setBody(requestBody)
        }.body()
    }

    /**
     * Unlike the two id_token logins above, this body carries the key code, so whatever produces
     * the value must be a LinkedIn code and not an id token.
     */
    override suspend fun loginByLinkedIn(code: String): SSOLoginDto {
        val requestBody = HashMap<String,String>(
            mapOf(
                "code" to code
            )
        )

        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi("users/login-by-linkedin")
        ) {
            setBody(requestBody)
        }.body()
    }

    override suspend fun login(loginRequest: LoginRequest): LoginDto {
        // The URL is set inside the request block with url(...) instead of being passed to post;
        // the request that results is the same as in the path-argument form.
        return ktorClient.httpClient.post {
            url(HttpRoutes.allJobsApi("users/login"))
            setBody(loginRequest.simplify())
        }.body()
    }

    /**
     * POSTs the simplified social-registration request to otps/register-by-social/send and decodes
     * the reply directly, without the key rewrite that registerOtpSend does.
     */
    override suspend fun registerBySocialOtpSend(request: RegisterBySocialOtpSendRequest): RegisterOtpSendDto {
        return ktorClient.httpClient.post {
            url(HttpRoutes.allJobsApi("otps/register-by-social/send"))
            setBody(request.simplify())
        }.body()
    }

    override suspend fun registerOtpSend(registerOtpSendRequest: RegisterOtpSendRequest): RegisterOtpSendDto {
        // The response is kept as an HttpResponse instead of being decoded with body(), so that
        // its raw text can be edited before parsing.
        val response =  ktorClient.httpClient.post {
            url(HttpRoutes.allJobsApi("otps/register/send"))
            setBody(registerOtpSendRequest.simplify())
        }
        // The response's "msg" key is renamed to "msgs" before decoding.
        return response.bodyAsText().replace("\"msg\":\"", "\"msgs\":\"").let {
            // Only the exact text "msg":" (string value, no space after the colon) is replaced,
            // and every match is replaced, nested objects included. For example, {"msg":"Sent"}
            // decodes as {"msgs":"Sent"}, while "msg": "Sent" with a space, or a non-string msg,
            // is left as it is.
            ktorClient.jsonBuilder.decodeFromString<RegisterOtpSendDto>(it)
        }
    }

    /**
     * Email and phone OTP verification take the same request type and mapper and differ only in
     * path: otps/verify-email here and otps/verify-phone below. Both use PUT.
     */
    override suspend fun registerOtpVerify(registerOtpVerifyRequest: RegisterOtpVerifyRequest): RegisterOtpSendDto {
        return ktorClient.httpClient.put {
            url(HttpRoutes.allJobsApi("otps/verify-email"))
            setBody(registerOtpVerifyRequest.simplify())
        }.body()
    }

    override suspend fun otpVerifyByPhone(registerOtpVerifyRequest: RegisterOtpVerifyRequest): RegisterOtpSendDto {
        return ktorClient.httpClient.put {
            url(HttpRoutes.allJobsApi("otps/verify-phone"))
            setBody(registerOtpVerifyRequest.simplify())
        }.body()
    }

    /**
     * Posts to the same otps/register/send path as registerOtpSend, but sends OtpSendRequest
     * without a mapper and decodes with body(), so no msg-to-msgs rewrite happens on this path.
     */
    override suspend fun emailChangeOtpSend(otpSendRequest: OtpSendRequest): RegisterOtpSendDto {
        return ktorClient.httpClient.post(HttpRoutes.allJobsApi("otps/register/send")) {
            setBody(otpSendRequest)
        }.body<RegisterOtpSendDto>()
    }

    /**
     * Sends the simplified phone-change request to the general otps/send path; the OTP it triggers
     * is what phoneUpdateRequest later submits with the new number.
     */
    override suspend fun phoneChangeOtpSend(phoneChangeOtpRequest: PhoneChangeOtpRequest): RegisterOtpSendDto {
        return ktorClient.httpClient.post(HttpRoutes.allJobsApi("otps/send")) {
            setBody(phoneChangeOtpRequest.simplify())
        }.body<RegisterOtpSendDto>()
    }

    /**
     * PUTs the simplified phone update to users/update-phone, decoding the reply with the same DTO
     * as the OTP calls.
     */
    override suspend fun phoneUpdateRequest(request: PhoneUpdateRequest): RegisterOtpSendDto {
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("users/update-phone")){
            setBody(request.simplify())
        }.body<RegisterOtpSendDto>()
    }

    /**
     * Email/password registration and social registration both decode into RegisterDto and differ
     * only in path and request mapper.
     */
    override suspend fun register(registerRequest: RegisterRequest): RegisterDto {
        return ktorClient.httpClient.post(HttpRoutes.allJobsApi("users/register")){
            setBody(registerRequest.simplify())
        }.body<RegisterDto>()
    }

    override suspend fun registerBySocial(request: RegisterBySocialRequest): RegisterDto {
        return ktorClient.httpClient.post(HttpRoutes.allJobsApi("users/register-by-social")){
            setBody(request.simplify())
        }.body<RegisterDto>()
    }

    // Repository calls for the password-related requests (forgot password, OTP
    // send, reset and change password) and the job seeker profile details request.
    // Each function builds a request, runs it and returns the decoded response body.
    // Forgot Password
    override suspend fun forgotPasswordOtpSend(forgotPasswordRequest: ForgotPasswordRequest): ForgotPasswordOtpSendDto {
        // Sends the simplified request to users/forgot-password with PUT and decodes the reply as
        // ForgotPasswordOtpSendDto.
        val httpClient = ktorClient.httpClient
        return httpClient.put(HttpRoutes.allJobsApi("users/forgot-password")) {
            setBody(forgotPasswordRequest.simplify())
        }.body()
    }

    /**
     * Sends the same PUT to the same users/forgot-password path with the same body as
     * forgotPasswordOtpSend; only the DTO the reply is decoded into differs.
     */
    override suspend fun otpSend(forgotPasswordRequest: ForgotPasswordRequest): OtpSendDto {
        val httpClient = ktorClient.httpClient
        return httpClient.put(HttpRoutes.allJobsApi("users/forgot-password")) {
            setBody(forgotPasswordRequest.simplify())
        }.body()
    }

    /**
     * PUTs the simplified reset request, which holds whatever the mapper takes from
     * ResetPasswordRequest, to users/reset-password.
     */
    override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): ResetPasswordDto {
        val httpClient = ktorClient.httpClient
        return httpClient.put(HttpRoutes.allJobsApi("users/reset-password")) {
            setBody(resetPasswordRequest.simplify())
        }.body()
    }

    /**
     * The change-password request is given to setBody without a simplify mapper, so the serialized
     * form of ChangePasswordRequest itself is what goes on the wire.
     */
    override suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): ChangePasswordDto {
        val httpClient = ktorClient.httpClient
        return httpClient.put(HttpRoutes.allJobsApi("users/update-password")) {
            setBody(changePasswordRequest)
        }.body()
    }

    override suspend fun jobSeekerProfileDetails(): JobSeekerProfileDto {
        val httpClient = ktorClient.httpClient
        // A plain GET with no parameters; the reply identifies the user only through whatever the
        // client attaches to every request.
        return httpClient.get(HttpRoutes.allJobsApi("job-seeker-profiles/details")).body()
    }

    /**
     * Repository implementation that sends job seeker profile, personal information
     * and verification requests over HTTP.
     */
    override suspend fun jobSeekerProfileUpdate(
        profileUpdateRequest: ProfileUpdateRequest
    ): JobSeekerProfileUpdateDto {
        // The form is built fully before any network call; a null image, signature or video byte
        // array throws at its !! here, so no partial request is sent.
        val formData = formData {
            append("name", profileUpdateRequest.name)
            append("name_bn", profileUpdateRequest.nameBangla)
            append("email", profileUpdateRequest.email)
            // The is_edit_image and is_edit_signature flags are sent even when false, and they are
            // the same booleans that decide below whether the image and signature parts are
            // appended, so flag and part always agree.
            append("is_edit_image", profileUpdateRequest.isEditImage.toYesNo())
            append("is_edit_signature", profileUpdateRequest.isEditSignature.toYesNo())
            append("career_objective", profileUpdateRequest.careerObjective)
            append("career_summary", profileUpdateRequest.careerSummary)
            append("profile_headline", profileUpdateRequest.profileHeadline)
            // The field is appended only when the flag is true, so when present its value is
            // always the toYesNo of true; a false flag omits the key.
            if (profileUpdateRequest.removedVideoResume) append(
                "removed_video_resume",
                profileUpdateRequest.removedVideoResume.toYesNo()
            )
            // The job type and employment type go out as their toString forms, so the server
            // receives whatever text those types render.
            append(
                "preferred_job_type", profileUpdateRequest.jobType.toString()
            )
            append(
                "preferred_employment_type", profileUpdateRequest.employmentType.toString()
            )
            // The password field is appended on every update, whether empty or not.
            append(
                "password", profileUpdateRequest.password
            )
            // Sent as the "8801" prefix followed by the last nine digits of the number
            if (profileUpdateRequest.phoneNumber.isNotEmpty()) append(
                "phone_number", "8801${profileUpdateRequest.phoneNumber.takeLast(9)}"
            )
            // The OTP is sent only when non-empty, which pairs with a phone number change; an
            // empty OTP omits the field.
            if (profileUpdateRequest.otp.isNotEmpty()) append(
                "otp", profileUpdateRequest.otp.toString()
            )
            // When isEditSignature is true, signature must be non-null and toByteArray must return
            // bytes, or the !! throws NullPointerException while the form is being built.
            if (profileUpdateRequest.isEditSignature) append(
                "signature",
                profileUpdateRequest.signature!!.toByteArray()!!,
                Headers.build {
                    // The part is always labelled image/png, whatever the picked file's real
                    // format.
                    append(HttpHeaders.ContentType, "image/png")
                    append(HttpHeaders.ContentDisposition, "filename=" + profileUpdateRequest.signature.fileName)
                }
            )
            // Same rule as the signature: isEditImage true needs a non-null image with readable
            // bytes, or the !! throws before the request starts.
            if (profileUpdateRequest.isEditImage) append(
                "image",
                profileUpdateRequest.image!!.toByteArray()!!,
                Headers.build {
                    append(HttpHeaders.ContentType, "image/png")
                    // The disposition carries only filename=..., taken from the shared file's
                    // fileName.
                    append(HttpHeaders.ContentDisposition, "filename=" + profileUpdateRequest.image.fileName)
                }
            )
            // The video part depends only on videoResume being non-null, not on a flag;
            // removed_video_resume above is a separate field that can be sent next to it.
            profileUpdateRequest.videoResume?.let {
                append(
                    "video_resume",
                    it.toByteArray()!!,
                    Headers.build {
                        // Video parts are always labelled video/mp4.
                        append(HttpHeaders.ContentType, "video/mp4")
                        append(HttpHeaders.ContentDisposition, "filename=" + it.fileName)
                    }
                )
            }
        }
        // Suspends for 100 ms between building the form and sending the PUT; because delay can be
        // cancelled, a cancelled caller stops here and sends nothing.
        delay(100L)
        // The URL is Constant.url joined straight to the path, so the result is right only when
        // Constant.url ends with the path separator.
        return ktorClient.httpClient.put(
            "${Constant.url}job-seeker-profiles/update"
        ) {
            // MultiPartFormDataContent wraps the built parts, so the request goes as
            // multipart/form-data and not as a serialized object.
            setBody(MultiPartFormDataContent(formData))
        }.body()
    }

    override suspend fun emailVerifyUrlSendUseCase(): CommonResponse {
        // POST with no body; the server decides which address receives the verification link.
        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi("otps/send-email-verify-url")
        ).body()
    }

    override suspend fun jobSeekerInformation(): PersonalInfoDto {
        // Reads the personal information details whose fields updatePersonalInfo and
        // updatePersonalInfoAddress later change.
        return ktorClient.httpClient.get(
            HttpRoutes.allJobsApi("job-seeker-informations/details")
        ).body()
    }

    /**
     * Personal info and address are updated through separate paths and separate request types, so
     * a screen that changes both must make two calls.
     */
    override suspend fun updatePersonalInfo(infoUpdateRequest: PersonalInfoUpdateRequest): PersonalInfoUpdateDto {
        return ktorClient.httpClient.put(
            HttpRoutes.allJobsApi(
                "job-seeker-informations/update-personal-info"
            )
        ) {
            setBody(infoUpdateRequest.simplify())
        }.body()
    }

    /**
     * Fetches the quota list used by personal information forms; no paging or filter parameters
     * are sent.
     */
    override suspend fun getQuotas(): QuotasDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-utilities-quotas")).body()
    }

    /**
     * Divisions, districts and thanas form a chain: a division id filters districts and a district
     * id filters thanas. All three pass skipLimit=YES to get the full list in one reply.
     */
    override suspend fun getDivisions(): DivisionsDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("divisions")){
            url{
                parameters.append("skipLimit", "YES")
            }
        }.body()
    }

    /**
     * For example, getDistricts(3) requests districts?divisionId=3&skipLimit=YES; the id is put
     * into the query as its decimal text.
     */
    override suspend fun getDistricts(divisionId: Int): DistrictsDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("districts")){
            url{
                parameters.append("divisionId", "$divisionId")
                parameters.append("skipLimit", "YES")
            }
        }.body()
    }

    /**
     * Filters thanas by the district id chosen from getDistricts, again with skipLimit=YES.
     */
    override suspend fun getThanas(districtId: Int): ThanaDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("thanas")){
            url{
                parameters.append("districtId", "$districtId")
                parameters.append("skipLimit", "YES")
            }
        }.body()
    }

    override suspend fun updatePersonalInfoAddress(
        infoAddressUpdateRequest: PersonalInfoAddressUpdateRequest
    ): PersonalInfoAddressUpdateDto {
        // PUTs the simplified address request to update-address-info.
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("job-seeker-informations/update-address-info")){
            setBody(infoAddressUpdateRequest.simplify())
        }.body()
    }

    override suspend fun getIndustryTypeDto(): IndustryTypeDto {
        // Fetches the industry type list with no parameters.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("industry-types")).body()
    }

    /**
     * Create, update and delete of an experience all decode into AddNewExperienceDto; create and
     * update take the same request type but use different mappers, create() and update().
     */
    override suspend fun addNewExperience(addNewExperienceRequest: AddNewExperienceRequest): AddNewExperienceDto {
        return ktorClient.httpClient
            .post(urlString = HttpRoutes.allJobsApi("job-seeker-experiences/create")) {
                setBody(addNewExperienceRequest.create())
            }.body<AddNewExperienceDto>()
    }

    /**
     * Uses HTTP DELETE with a request body produced by delete(); the body goes with the DELETE
     * instead of in the query string.
     */
    override suspend fun deleteExperience(deleteExperienceRequest: DeleteExperienceRequest): AddNewExperienceDto {
        return ktorClient.httpClient
            .delete(urlString = HttpRoutes.allJobsApi("job-seeker-experiences/remove")) {
                setBody(deleteExperienceRequest.delete())
            }.body<AddNewExperienceDto>()
    }

    /**
     * PUTs the update() form of the same request type that addNewExperience sends with create().
     */
    override suspend fun experienceUpdate(addNewExperienceRequest: AddNewExperienceRequest): AddNewExperienceDto {
        return ktorClient.httpClient
            .put(urlString = HttpRoutes.allJobsApi("job-seeker-experiences/update")) {
                setBody(addNewExperienceRequest.update())
            }.body<AddNewExperienceDto>()
    }

    override suspend fun getJobSeekerExperience(): JobSeekerExperiencesDto {
        // Lists the job seeker's experiences; the named urlString argument is the same URL string
        // the other calls pass by position.
        return ktorClient.httpClient.get(
            urlString = HttpRoutes.allJobsApi("job-seeker-experiences")
        ).body<JobSeekerExperiencesDto>()
    }

    /**
     * Sends only the page number, with no limit or skipLimit, so the page size is the server's
     * default.
     */
    override suspend fun getGovtJobOrg(page: Int): GovtJobOrgDto {
        return ktorClient.httpClient.get(
            urlString = HttpRoutes.allJobsApi("govt-jobs/org-list")
        ) {
            url {
                parameters.append(
                    name = "page",
                    value = page.toString()
                )
            }
        }.body<GovtJobOrgDto>()
    }

    // Fetches job lists and related data from the remote jobs API.
    override suspend fun getPrivateJobOrg(page: Int, orgId: Int): PrivateJobOrgDto {
        // private-jobs/list backs three methods that differ only in filter key: org here, catId
        // for categories and recruitor for recruiters. This one also sends page together with
        // skipLimit=YES.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/list")) {
            url {
                parameters.append("page", page.toString())
                parameters.append("org", orgId.toString())
                parameters.append("skipLimit", "YES")
            }
        }.body()
    }

    override suspend fun getTotalList(): TotalListDto {
        // Fetches published-job totals with no parameters.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("published-jobs/total-list"))
            .body()
    }

    override suspend fun getTenders(): TendersDto {
        // Fetches tenders/list with no paging parameters.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("tenders/list")).body()
    }

    override suspend fun getPrivateJobCategory(): PrivateJobCategoryDto {
        // Category ids from this list are what getPrivateJobListByCategory takes.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/cat-list")).body()
    }

    /**
     * Filters private-jobs/list by catId with skipLimit=YES and no page number.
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
     * Filters govt-jobs/list by orgId with skipLimit=YES; the org ids come from the getGovtJobOrg
     * pages.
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
        // Fetches the recruiter hot list with no parameters.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/recruiter-hot-list"))
            .body()
    }

    // Suspending functions that fetch job and job-seeker data over HTTP and
    // decode each response into its DTO type.
    override suspend fun getJobsByRecruiter(recruiterId: Int): JobsByRecruiterDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/list")) {
            url {
                // The recruiter id goes under the key recruitor, and skipLimit=YES is sent with it
                // as in the other private-jobs/list filters.
                parameters.append("recruitor", recruiterId.toString())
                parameters.append("skipLimit", "YES")
            }
        }.body()

    override suspend fun getGovtJobDetailsById(jobId: Int): JobDetailsDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("govt-jobs/public-details")) {
            url {
                // Details are looked up by the id query parameter; private job details below use
                // the same key on a different path.
                parameters.append("id", jobId.toString())
            }
        }.body()

    /**
     * Every map entry becomes one query parameter, in the map's iteration order. For example,
     * mapOf("keyword" to "nurse", "page" to "2") gives ?keyword=nurse&page=2, and an empty map
     * sends a search with no filters.
     */
    override suspend fun searchJob(parametersMap: Map<String, String>): JobSearchDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("published-jobs/search")) {
            url {
                for ((key, value) in parametersMap) {
                    parameters.append(key, value)
                }
            }
        }.body()

    override suspend fun getPrivateJobDetailsById(jobId: Int): PrivateJobDetailsDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/public-details")) {
            url {
                // Same id-based lookup as the government details, on private-jobs/public-details.
                parameters.append("id", jobId.toString())
            }
        }.body()

    /**
     * Fetches private-jobs/hot-list with no parameters, unlike the recruiter hot list path above.
     */
    override suspend fun getPrivateHotJobs(): PrivateHotJobsDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("private-jobs/hot-list")).body()

    /**
     * Fetches the public view of the job seeker's own profile with no parameters.
     */
    override suspend fun getJobSeekerPublicDetails(): JobSeekerPublicDetailsDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-profiles/public-details")).body()

    /**
     * Returns the language entries that addLanguage and updateLanguage change.
     */
    override suspend fun getJobSeekerLanguages(): JobSeekerLanguagesDto =
        ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-languages")).body()

    // Creates a new language for the job seeker's profile.
    // Sends a POST request with the provided data and returns the created language details.
    override suspend fun addLanguage(
        addOrUpdateLanguageRequest: AddOrUpdateLanguageRequest
    ): AddOrUpdateLanguageDto {
        return ktorClient.httpClient.post(HttpRoutes.allJobsApi("job-seeker-languages/create")) {
            // create() maps the shared add-or-update request into the creation body;
            // updateLanguage sends the same type through update().
            setBody(addOrUpdateLanguageRequest.create())
        }.body()
    }

    // Updates an existing language of the job seeker's profile.
    // Sends a PUT request with the provided data.
    override suspend fun updateLanguage(
        addOrUpdateLanguageRequest: AddOrUpdateLanguageRequest
    ): AddOrUpdateLanguageDto {
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("job-seeker-languages/update")) {
            setBody(addOrUpdateLanguageRequest.update())
        }.body()
    }

    // Fetches the list of all available skills.
    // Sends a GET request with a parameter to skip the limit and return all skills.
    override suspend fun getAllSkills(): AllSkillsDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-utilities-skills")) {
            // parameter() adds the same skipLimit=YES query as the url { parameters.append } form
            // used elsewhere.
            parameter("skipLimit", "YES")
        }.body()
    }

    // Retrieves the job seeker's current list of skills.
    // Sends a GET request to get skills specific to the job seeker.
    override suspend fun getJobSeekerSkills(): JobSeekerSkillsDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-skills")).body()
    }

    // Updates the job seeker's skill set with new data.
    // Sends a PUT request to modify the job seeker's skills list.
    override suspend fun updateJobSeekerSkill(jobSeekerUpdateSkillsRequest: JobSeekerUpdateSkillsRequest): UpdateJobSeekerSkillDto {
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("job-seeker-skills/update")) {
            // The request object is sent as it is, with no mapper, so its serialized fields are
            // the wire format.
            setBody(jobSeekerUpdateSkillsRequest)
        }.body()
    }

    // Fetches the job seeker's references.
    // Sends a GET request to retrieve them.
    override suspend fun getJobSeekerReference(): JobSeekerReferencesDto {
        // Returns the references that createJobSeekerReference and updateJobSeekerReference
        // change.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-references")).body()
    }

    /**
     * Every method sends a fresh request on the shared client and keeps no cache. body() decodes the
     * response straight into the declared DTO type.
     */
    // Job Seeker References endpoints
    override suspend fun createJobSeekerReference(addOrUpdateReferencesRequest: AddOrUpdateReferencesRequest): AddOrUpdateReferencesDto {

        // References and trainings follow the same pattern: one request type per section, POST
        // with create() for a new entry and PUT with update() for an existing one.
        return ktorClient.httpClient.post {
            url(HttpRoutes.allJobsApi("job-seeker-references/create"))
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

        return ktorClient.httpClient.get {
            // The URL is set inside the block; the GET carries no parameters.
            url(HttpRoutes.allJobsApi("job-seeker-trainings"))
        }.body()
    }

    override suspend fun createJobSeekerTraining(addOrUpdateTrainingRequest: AddOrUpdateTrainingRequest): AddOrUpdateTrainingDto {

        return ktorClient.httpClient.post {
            url(HttpRoutes.allJobsApi("job-seeker-trainings/create"))
            // create() shapes the training request for the create path; the update below sends the
            // same type through update().
            setBody(addOrUpdateTrainingRequest.create())
        }.body()
    }

    override suspend fun updateJobSeekerTraining(addOrUpdateTrainingRequest: AddOrUpdateTrainingRequest): AddOrUpdateTrainingDto {

        return ktorClient.httpClient.put {
            url(HttpRoutes.allJobsApi("job-seeker-trainings/update"))
            setBody(addOrUpdateTrainingRequest.update())
        }.body()
    }

    /**
     * Each call decodes the response body into the stated DTO type. Certificate create and update
     * build their URL from Constant.url, while the other calls use HttpRoutes.allJobsApi.
     */
    // Job Seeker Certificate
    override suspend fun getJobSeekerCertificates(): JobSeekerCertificateDto {
        // Fetches the certificates list through HttpRoutes, while create and update below build
        // their URLs from Constant.url.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-certificates")).body()
    }

    override suspend fun createJobSeekerCertificate(addOrUpdateCertificateRequest: AddOrUpdateCertificateRequest): AddOrUpdateCertificatesDto {
        // The joined URL is right only when Constant.url ends with the path separator.
        return ktorClient.httpClient.post(Constant.url + "job-seeker-certificates/create"){
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append("certificate_name", addOrUpdateCertificateRequest.certificateName)
                        append("provider", addOrUpdateCertificateRequest.provider)
                        // Empty dates are left out, not sent blank; for example, issueDate "" with
                        // expiredAt "2020-01-01" sends only expired_at.
                        if (addOrUpdateCertificateRequest.issueDate.isNotEmpty())
                            append("issue_date", addOrUpdateCertificateRequest.issueDate)
                        if (addOrUpdateCertificateRequest.expiredAt.isNotEmpty())
                            append("expired_at", addOrUpdateCertificateRequest.expiredAt)
                        // A new certificate always needs a file: a null certificateFile, or a null
                        // result from toByteArray, throws NullPointerException while the form is
                        // being built.
                        append(
                            "certificate_file",
                            addOrUpdateCertificateRequest.certificateFile!!.toByteArray()!!,
                            Headers.build {
                                // The file part is always labelled image/png.
                                append(HttpHeaders.ContentType, "image/png")
                                append(
                                    HttpHeaders.ContentDisposition,
                                    "filename=${addOrUpdateCertificateRequest.certificateFile.fileName}"
                                )
                            }
                        )
                        // The password is the last form field and is sent on every create.
                        append("password", addOrUpdateCertificateRequest.password)
                    }
                )
            )
        }.body()
    }

    override suspend fun updateJobSeekerCertificate(addOrUpdateCertificateRequest: AddOrUpdateCertificateRequest): AddOrUpdateCertificatesDto {
        // Replacing the file is inferred from certificateFile being non-null; there is no separate
        // flag in the request.
        val isEditFile = addOrUpdateCertificateRequest.certificateFile != null
        return ktorClient.httpClient.put(Constant.url + "job-seeker-certificates/update"){
            setBody(
                MultiPartFormDataContent(
                    formData {
                        // The id names the certificate to change; create does not send it.
                        append("id", addOrUpdateCertificateRequest.id.toString())
                        append("certificate_name", addOrUpdateCertificateRequest.certificateName)
                        append("provider", addOrUpdateCertificateRequest.provider)
                        if (addOrUpdateCertificateRequest.issueDate.isNotEmpty())
                            append("issue_date", addOrUpdateCertificateRequest.issueDate)
                        if (addOrUpdateCertificateRequest.expiredAt.isNotEmpty())
                            append("expired_at", addOrUpdateCertificateRequest.expiredAt)
                        // is_edit tells the server whether a file part follows. For example, a
                        // null certificateFile sends is_edit=NO and no certificate_file part.
                        append("is_edit", if (isEditFile) "YES" else "NO")
                        if (isEditFile){
                            // Inside this branch the file is known to be non-null, so only a null
                            // result from toByteArray can still throw here.
                            append(
                                "certificate_file",
                                addOrUpdateCertificateRequest.certificateFile!!.toByteArray()!!,
                                Headers.build {
                                    // Replacement files are labelled image/png, as on create.
                                    append(HttpHeaders.ContentType, "image/png")
                                    append(
                                        HttpHeaders.ContentDisposition,
                                        "filename=${addOrUpdateCertificateRequest.certificateFile.fileName}"
                                    )
                                }
                            )
                        }
                        // The password is sent on every update, as on create.
                        append("password", addOrUpdateCertificateRequest.password)
                    }
                )
            )
        }.body()
    }

    /**
     * Removal uses PUT on the remove path with the delete() mapping of the request, not HTTP
     * DELETE as experiences do.
     */
    override suspend fun deleteJobSeekerCertificate(deleteCertificateRequest: DeleteCertificateRequest): AddOrUpdateCertificatesDto {
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("job-seeker-certificates/remove")){
            setBody(deleteCertificateRequest.delete())
        }.body()
    }

    // Education Common List
    override suspend fun getJobSeekerEducationUtils(): EducationCommonUtilsDto {
        // Fetches the shared education lists with no parameters.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-educations/common-list")).body()
    }

    /**
     * Reads the education details that the three update methods below change.
     */
    override suspend fun getJobSeekerEducations(): EducationInfoDto =
        ktorClient.httpClient.get(
            urlString = HttpRoutes.allJobsApi("job-seeker-educations/details")
        ).body()

    /**
     * PSC/JSC, SSC/HSC and graduation/masters updates all PUT to the same
     * job-seeker-educations/update path; they differ only in request type and which simplify
     * mapper shapes the body.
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

    /**
     * Notice lists, government notices, results, admit cards, applied jobs and notifications all
     * page with a fixed limit of 20; page 2 requests items 21 to 40 if the server counts pages
     * from 1.
     */
    override suspend fun getGeneralNotice(page: Int): GeneralNoticeDto =
        ktorClient.httpClient.get(
            urlString = HttpRoutes.allJobsApi("notices/list")
        ) {
            url {
                parameters.append("page", "$page")
                parameters.append("limit", "20")
            }
        }.body()

    /**
     * Suspend requests that fetch notices, results, admit cards, wishlists and
     * followed companies from the all-jobs API and decode each response body.
     */
    override suspend fun getGeneralNoticeDetails(id: Int): GeneralNoticeDetailsDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("notices/public-details")) {
            url {
                // The notice is chosen by the id query parameter on notices/public-details.
                parameters.append("id", id.toString())
            }
        }.body<GeneralNoticeDetailsDto>()
    }

    override suspend fun getGovtJobNotice(page: Int): GovtJobNoticeDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("govt-jobs/notice-list")) {
            url {
                parameters.append("page", page.toString())
                // Same page-plus-limit-20 paging as the general notice list.
                parameters.append("limit", "20")
            }
        }.body<GovtJobNoticeDto>()
    }

    override suspend fun getGovtJobResult(page: Int): GovtJobResultDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("govt-jobs/result-list")) {
            url {
                parameters.append("page", page.toString())
                // Government results page the same way, with limit 20.
                parameters.append("limit", "20")
            }
        }.body<GovtJobResultDto>()
    }

    override suspend fun getGovtJobAdmitCard(page: Int): GovtJobAdmitCardDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("govt-jobs/admit-card-list")) {
            url {
                parameters.append("page", page.toString())
                // Admit cards page the same way, with limit 20.
                parameters.append("limit", "20")
            }
        }.body<GovtJobAdmitCardDto>()
    }

    /**
     * Each entry of the caller's map becomes a query parameter, so paging and filters are up to
     * the caller.
     */
    override suspend fun getWishlistItems(parametersMap: Map<String, String>): GetWishlistDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("wishlists/list")) {
            this.url {
                parametersMap.forEach { (key, value) ->
                    this.parameters.append(key, value)
                }
            }
        }.body<GetWishlistDto>()
    }

    /**
     * Same map-to-query pattern as the wishlist, on organization-followers/list.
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

    /**
     * Paths shared by the wishlist, follow and applied-jobs calls below.
     */
    companion object {
        private const val WISHLIST_CREATE = "wishlists/create"
        private const val WISHLIST_REMOVE = "wishlists/remove"
        private const val ORG_FOLLOW = "organization-followers/create"
        private const val ORG_UNFOLLOW = "organization-followers/unfollow"
        private const val APPLIED_JOBS = "private-job-applies/list"
    }

    /**
     * Adding uses POST on the create path and removing uses PUT on the remove path; both send the
     * caller's map as the body and decode WishlistUpdateResponse.
     */
    override suspend fun addJobToWishlist(parametersMap: Map<String, String>): WishlistUpdateResponse {
        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi(WISHLIST_CREATE)
        ) { setBody(parametersMap) }.body()
    }

    override suspend fun removeJobFromWishlist(parametersMap: Map<String, String>): WishlistUpdateResponse {
        return ktorClient.httpClient.put(
            HttpRoutes.allJobsApi(WISHLIST_REMOVE)
        ) { setBody(parametersMap) }.body()
    }

    /**
     * Following and unfollowing a company mirror the wishlist pair, POST to create and PUT to
     * unfollow, and return the same response type.
     */
    override suspend fun addCompanyToFollowed(parametersMap: Map<String, String>): WishlistUpdateResponse {
        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi(ORG_FOLLOW)
        ) { setBody(parametersMap) }.body()
    }

    override suspend fun removeCompanyFromFollowed(parametersMap: Map<String, String>): WishlistUpdateResponse {
        return ktorClient.httpClient.put(
            HttpRoutes.allJobsApi(ORG_UNFOLLOW)
        ) { setBody(parametersMap) }.body()
    }

    /**
     * GET of one page of 20 applications, with no body.
     */
    override suspend fun getAppliedJob(page: Int): GetAppliedJobDto {
        return ktorClient.httpClient.get(
            HttpRoutes.allJobsApi(APPLIED_JOBS)
        ) {
            url {
                parameters.append("page", page.toString())
                // The page number is passed through as given; the limit is always 20.
                parameters.append("limit", "20")
            }
        }.body()
    }

    // Remote calls for applied jobs, CV updates, result verification and private job
    // applications, each sent through the Ktor HTTP client.
    override suspend fun getAppliedGovtJob(page: Int): GetGovtAppliedJobDto {

        // Government applications page with limit 20, like the private applied list but on
        // govt-job-applies/list.
        return ktorClient.httpClient.get(
            urlString = HttpRoutes.allJobsApi("govt-job-applies/list")
        ) {
            url {
                parameters.append("page", page.toString())
                parameters.append("limit", "20")
            }
        }.body()

    }

    /**
     * Uploads the CV as a single multipart part named resume to Constant.url joined with the path;
     * a null from toByteArray throws before sending.
     */
    override suspend fun updatePersonalisedCv(resume: SharedFile): PersonalisedCvUpdateDto {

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
                                // The content type is written as Application/pdf here, while
                                // privateJobApplyCreate uses application/pdf.
                                append(HttpHeaders.ContentType, "Application/pdf")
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
            // PUTs the simplified verification request to job-seeker-educations/verify.
            setBody(verifyResultRequest.simplify())
        }.body()
    }

    override suspend fun privateJobApplyCreate(privateJobApplyRequest: PrivateJobApplyRequest): PrivateJobApplyCreateResponse {

        // Applies with a multipart form built on Constant.url. The job id and both salary fields
        // are always sent; the resume part is added only when one is given.
        return ktorClient.httpClient.post(
            urlString = Constant.url + "private-job-applies/create"
        ) {
            setBody(
                MultiPartFormDataContent(
                    formData {

                        // The job id is sent as its decimal text, since form fields are strings.
                        append("private_job_id", privateJobApplyRequest.jobId.toString())
                        append("present_salary", privateJobApplyRequest.presentSalary)
                        append("expected_salary", privateJobApplyRequest.expectedSalary)

                        // With a null resume the application goes without a file part; with one, a
                        // null from toByteArray throws before sending.
                        privateJobApplyRequest.resume?.let { resume ->
                            append(
                                key = "resume",
                                value = resume.toByteArray()!!,
                                headers = Headers.build {
                                    append(HttpHeaders.ContentType, "application/pdf")
                                    // Inside let the resume is non-null, so the safe call here
                                    // always reads its fileName.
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

    override suspend fun removeJobFromApplied(parametersMap: Map<String, String>): WishlistUpdateResponse {

        return ktorClient.httpClient.put(
            HttpRoutes.allJobsApi("private-job-applies/remove")
        ) {
            // The caller's map is the whole body; remove and update of an application both use PUT
            // and decode WishlistUpdateResponse.
            setBody(parametersMap)
        }.body()
    }

    // Suspend calls that fetch and update job seeker, notification, notice and CV data from the jobs API.
    override suspend fun updateAppliedJJob(parametersMap: Map<String, String>): WishlistUpdateResponse {
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("private-job-applies/update")) {
            // Sends the caller's map as it is to private-job-applies/update.
            setBody(parametersMap)
        }.body<WishlistUpdateResponse>()
    }

    override suspend fun jobSeekerTotalList(): JobSeekerTotalListDto {
        // Fetches the job seeker's totals with no parameters.
        return ktorClient.httpClient.get(
            HttpRoutes.allJobsApi("job-seeker-profiles/total-list")
        ).body<JobSeekerTotalListDto>()
    }

    override suspend fun downloadAllJobsCv(): AllJobsCvDownload {
        // The template choice is written into the path string as ?template=template1, not added
        // through parameters, so every download asks for the same template.
        return ktorClient.httpClient.get(
            HttpRoutes.allJobsApi("job-seeker-profiles/cv-pdf?template=template1")
        ).body<AllJobsCvDownload>()
    }

    override suspend fun getNotification(page: Int): NotificationDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("notifications/list")) {
            url {
                parameters.append("page", page.toString())
                // Notifications page the same way as the notice lists, with limit 20.
                parameters.append("limit", "20")
            }
        }.body<NotificationDto>()
    }

    override suspend fun getNewNoticeCount(): CountNewNoticeDto {
        // Fetches the new-notice count with no parameters.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("notices/no-of-new-item")).body<CountNewNoticeDto>()
    }

    override suspend fun getUrgentNotice(): UrgentNoticeDto {
        // The urgent list has no paging parameters.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("notices/urgent-list")).body<UrgentNoticeDto>()
    }

    override suspend fun jobSeekerProfileInfo(): JobSeekerProfileInfoDto {
        // Fetches the profile info summary with no parameters.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-profiles/info")).body()
    }

    override suspend fun jobUtilitiesCategories(): JobUtilitiesCategoriesDto {
        val client = ktorClient.httpClient
        val url = HttpRoutes.allJobsApi(
            path = "job-utilities-categories/list"
        )
        return client.get {
            // url(url) calls the request builder's url function with the local string named url,
            // setting the address before the GET is sent.
            url(url)
        }.body()
    }

    override suspend fun verifyPassword(password: String): CommonResponse {
        // The body holds one key, password; the reply is a CommonResponse, so the caller judges
        // success from its fields.
        val body = HashMap<String, String>()
        body["password"] = password
        val client = ktorClient.httpClient
        val url = HttpRoutes.allJobsApi(
            path = "users/verify-password"
        )
        return client.post {
            url(url)
            setBody(body)
        }.body()
    }

    override suspend fun jobSeekerNotificationSettingsUpdate(notificationUpdateRequest: NotificationUpdateRequest): CommonResponse {
        val client = ktorClient.httpClient
        val url = HttpRoutes.allJobsApi(
            path = "job-seeker-profiles/notification-settings/update"
        )
        return client.put {
            url(url)
            // The simplified notification settings request is sent by PUT.
            setBody(notificationUpdateRequest.simplify())
        }.body()
    }

    override suspend fun createFeedbacks(contactUsRequest: ContactUsRequest): ContactUsResponseDto {
        val client = ktorClient.httpClient
        val url = HttpRoutes.allJobsApi(
            path = "feedbacks/create"
        )
        return client.post {
            url(url)
            // The simplified contact request is POSTed to feedbacks/create and the reply decoded
            // as ContactUsResponseDto.
            setBody(contactUsRequest.simplify())
        }.body()
    }
}
