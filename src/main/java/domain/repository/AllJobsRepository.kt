/*
 * Declares the contract through which the domain layer asks for job listings, notices and profile
 * data and submits job seeker changes. Every operation is a suspend function that returns a type
 * from the data.source.remote.dto packages rather than a domain model. Queries take nothing, a
 * page number, an id or a string map, while most commands take a request object from the
 * domain.model packages. Several commands share one response type, so a caller can read wishlist,
 * applied-job and followed-company changes through a single result shape. The interface holds no
 * state and imposes no order of calls.
 */
package domain.repository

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
import domain.model.add_language.AddOrUpdateLanguageRequest
import domain.model.add_references.AddOrUpdateReferencesRequest
import domain.model.add_training.AddOrUpdateTrainingRequest
import domain.model.change_password.ChangePasswordRequest
import domain.model.contact_us.ContactUsRequest
import domain.model.education.gra_mas.AddOrUpdateEducationGraOrMasRequest
import domain.model.education.psc_jsc.AddOrUpdateEducationPscOrJscRequest
import domain.model.education.ssc_hsc.AddOrUpdateEducationSscOrHscRequest
import domain.model.forgot_password.ForgotPasswordRequest
import domain.model.forgot_password.ResetPasswordRequest
import domain.model.login.LoginRequest
import domain.model.login.VerifyLoginRequest
import domain.model.notification_settings.NotificationUpdateRequest
import domain.model.private_job_apply.PrivateJobApplyRequest
import domain.model.profile.employment.AddNewExperienceRequest
import domain.model.profile.employment.DeleteExperienceRequest
import domain.model.profile.overview.PhoneChangeOtpRequest
import domain.model.profile.overview.PhoneUpdateRequest
import domain.model.profile.overview.ProfileUpdateRequest
import domain.model.profile.personal_information.PersonalInfoAddressUpdateRequest
import domain.model.profile.personal_information.PersonalInfoUpdateRequest
import domain.model.register.RegisterBySocialOtpSendRequest
import domain.model.register.RegisterBySocialRequest
import domain.model.register.RegisterOtpSendRequest
import domain.model.register.RegisterOtpVerifyRequest
import domain.model.register.RegisterRequest
import domain.model.skills.JobSeekerUpdateSkillsRequest
import domain.model.verify_result.VerifyResultRequest

import models.OtpSendRequest

import shared.SharedFile

import unnamed.JobsByRecruiterDto

/**
 * Every member is abstract and suspending, so an implementation must supply all of them and each
 * can only be called from a coroutine or another suspend function. No signature wraps its result
 * or declares an error type, so a failure reaches the caller either as a thrown exception or
 * inside the returned DTO, depending on the implementation.
 */
interface AllJobsRepository {

    /**
     * page is passed through unchecked by this contract. Whether counting starts at 0 or 1, and
     * what a zero or negative value returns, is not defined here, and the same holds for every
     * other page parameter below.
     */
    suspend fun getNotification(
        page: Int
    ): NotificationDto

    /**
     * The map's keys and values are forwarded as given, and the interface fixes no key names, so a
     * misspelled or missing key is not caught at compile time. searchJob, the other wishlist and
     * applied-job changes, and the followed-company methods use the same raw-map style.
     */
    suspend fun getWishlistItems(
        parametersMap: Map<String, String>
    ): GetWishlistDto

    /**
     * Takes no input, so the result can only depend on state the implementation already has. The
     * same holds for the other parameterless getters below.
     */
    suspend fun getUrgentNotice(
    ): UrgentNoticeDto

    suspend fun getRecruiterHotJob(
    ): RecruiterHotJobDto

    suspend fun getQuotas(
    ): QuotasDto

    suspend fun getTenders(
    ): TendersDto

    suspend fun getYoutubeVideos(
    ): YoutubeVideoDto

    suspend fun jobSeekerTotalList(): JobSeekerTotalListDto

    /**
     * register and registerBySocial both return RegisterDto, so code that reads a registration
     * result serves both sign-up paths.
     */
    suspend fun register(
        registerRequest: RegisterRequest
    ): RegisterDto

    suspend fun registerBySocial(
        registerBySocial: RegisterBySocialRequest
    ): RegisterDto

    /**
     * verifyLogin and login take different request types but both return LoginDto, so the result
     * is read the same way after either call.
     */
    suspend fun verifyLogin(
        verifyLoginRequest: VerifyLoginRequest
    ): LoginDto

    /**
     * The code-sending and code-verifying methods for registration return the same
     * RegisterOtpSendDto, as do the email and phone change methods further down. A caller
     * therefore cannot tell from the type alone which step produced a given result.
     */
    suspend fun registerBySocialOtpSend(
        request: RegisterBySocialOtpSendRequest
    ): RegisterOtpSendDto

    suspend fun login(
        loginRequest: LoginRequest
    ): LoginDto

    suspend fun getDivisions(): DivisionsDto

    /**
     * divisionId is a bare Int. Nothing here ties it to an entry returned by getDivisions or
     * checks that it exists, and getThanas treats districtId the same way.
     */
    suspend fun getDistricts(
        divisionId: Int
    ): DistrictsDto

    suspend fun getThanas(
        districtId: Int
    ): ThanaDto

    suspend fun registerOtpSend(
        registerOtpSendRequest: RegisterOtpSendRequest
    ): RegisterOtpSendDto

    suspend fun otpVerifyByPhone(
        registerOtpVerifyRequest: RegisterOtpVerifyRequest
    ): RegisterOtpSendDto

    suspend fun registerOtpVerify(
        registerOtpVerifyRequest: RegisterOtpVerifyRequest
    ): RegisterOtpSendDto

    suspend fun jobUtilitiesCategories(): JobUtilitiesCategoriesDto

    suspend fun jobSeekerInformation(): PersonalInfoDto

    suspend fun jobSeekerProfileInfo(): JobSeekerProfileInfoDto

    /**
     * Each single sign-on method takes one raw string and returns SSOLoginDto. The LinkedIn
     * method's parameter is named code, while the Google and Facebook ones are named idToken, so
     * the value a caller passes differs by provider even though the types match.
     */
    suspend fun loginByGoogle(
        idToken: String
    ): SSOLoginDto

    suspend fun loginByFacebook(
        idToken: String
    ): SSOLoginDto

    suspend fun loginByLinkedIn(
        code: String
    ): SSOLoginDto

    /**
     * forgotPasswordOtpSend and otpSend take the same ForgotPasswordRequest but return different
     * types, so the caller's choice of method decides which result shape it has to read.
     */
    suspend fun forgotPasswordOtpSend(
        forgotPasswordRequest: ForgotPasswordRequest
    ): ForgotPasswordOtpSendDto

    suspend fun otpSend(
        forgotPasswordRequest: ForgotPasswordRequest
    ): OtpSendDto

    suspend fun resetPassword(
        resetPasswordRequest: ResetPasswordRequest
    ): ResetPasswordDto

    suspend fun updatePersonalInfo(
        infoUpdateRequest: PersonalInfoUpdateRequest
    ): PersonalInfoUpdateDto

    suspend fun updatePersonalInfoAddress(
        infoAddressUpdateRequest: PersonalInfoAddressUpdateRequest
    ): PersonalInfoAddressUpdateDto

    suspend fun changePassword(
        changePasswordRequest: ChangePasswordRequest
    ): ChangePasswordDto

    /**
     * All search filters come from the map. The type allows an empty map, and what an empty map
     * returns is left to the implementation.
     */
    suspend fun searchJob(
        parametersMap: Map<String, String>
    ): JobSearchDto

    suspend fun addJobToWishlist(
        parametersMap: Map<String, String>
    ): WishlistUpdateResponse

    /**
     * Returns CommonResponse, the same type that emailVerifyUrlSendUseCase and verifyPassword
     * return.
     */
    suspend fun jobSeekerNotificationSettingsUpdate(
        notificationUpdateRequest: NotificationUpdateRequest
    ): CommonResponse

    suspend fun getGovtJobResult(
        page: Int
    ): GovtJobResultDto

    suspend fun getGovtJobOrg(
        page: Int
    ): GovtJobOrgDto

    suspend fun getOrgJobsById(
        orgId: Int
    ): OrgJobsDto

    suspend fun getGovtJobNotice(
        page: Int
    ): GovtJobNoticeDto

    suspend fun getGeneralNotice(
        page: Int
    ): GeneralNoticeDto

    suspend fun getGeneralNoticeDetails(
        id: Int
    ): GeneralNoticeDetailsDto

    suspend fun getPrivateJobCategory(): PrivateJobCategoryDto

    suspend fun getPrivateHotJobs(): PrivateHotJobsDto

    suspend fun getPrivateJobListByCategory(
        categoryId:Int
    ): PrivateJobsByCategoryDto

    /**
     * page and orgId are both Int and sit side by side, so swapping them still compiles. Named
     * arguments keep the two apart at the call site.
     */
    suspend fun getPrivateJobOrg(
        page: Int, orgId: Int
    ): PrivateJobOrgDto

    suspend fun getGovtJobAdmitCard(
        page: Int
    ): GovtJobAdmitCardDto

    suspend fun getGovtJobDetailsById(
        jobId: Int
    ): JobDetailsDto

    suspend fun getPrivateJobDetailsById(
        jobId: Int
    ): PrivateJobDetailsDto

    /**
     * Returns WishlistUpdateResponse, the same type as addJobToWishlist, removeJobFromApplied and
     * updateAppliedJJob. Code that reads the outcome of one of these changes can serve all four.
     */
    suspend fun removeJobFromWishlist(
        parametersMap: Map<String, String>
    ): WishlistUpdateResponse

    suspend fun removeJobFromApplied(
        parametersMap: Map<String, String>
    ): WishlistUpdateResponse

    /**
     * Unlike the map-based wishlist and applied-job changes, applying to a private job takes a
     * typed request, so its fields are checked by the compiler.
     */
    suspend fun privateJobApplyCreate(
        privateJobApplyRequest: PrivateJobApplyRequest
    ): PrivateJobApplyCreateResponse

    suspend fun updateAppliedJJob(
        parametersMap: Map<String, String>
    ): WishlistUpdateResponse

    suspend fun getIndustryTypeDto(): IndustryTypeDto

    suspend fun jobSeekerProfileDetails(): JobSeekerProfileDto

    suspend fun getAppliedJob(page: Int): GetAppliedJobDto

    suspend fun getAppliedGovtJob(
        page: Int
    ): GetGovtAppliedJobDto

    suspend fun getNewNoticeCount(
    ): CountNewNoticeDto

    /**
     * jobSeekerProfileUpdate and updateDeviceToken both return JobSeekerProfileUpdateDto, so a
     * token update is read like a profile update.
     */
    suspend fun jobSeekerProfileUpdate(
        profileUpdateRequest: ProfileUpdateRequest
    ): JobSeekerProfileUpdateDto

    /**
     * The return type comes from the unnamed package, unlike the other results, which all come
     * from data.source.remote.dto.
     */
    suspend fun getJobsByRecruiter(
        recruiterId: Int
    ): JobsByRecruiterDto

    suspend fun getTotalList(
    ): TotalListDto

    suspend fun getAllSkills(
    ): AllSkillsDto

    /**
     * No parameter selects a job seeker or a format, so which CV comes back is fixed by the
     * implementation.
     */
    suspend fun downloadAllJobsCv(
    ): AllJobsCvDownload

    suspend fun getJobSeekerSkills(
    ): JobSeekerSkillsDto

    suspend fun updateJobSeekerSkill(
        jobSeekerUpdateSkillsRequest: JobSeekerUpdateSkillsRequest
    ): UpdateJobSeekerSkillDto

    suspend fun getJobSeekerEducationUtils(): EducationCommonUtilsDto

    suspend fun getJobSeekerEducations(): EducationInfoDto

    /**
     * Each education level has its own request type, but all three methods return
     * AddOrUpdateEducationDto. The level is chosen by which method is called.
     */
    suspend fun updateJobSeekerPscOrJscEducation(
        addOrUpdateEducationPscOrJscRequest: AddOrUpdateEducationPscOrJscRequest
    ): AddOrUpdateEducationDto

    suspend fun updateJobSeekerSscOrHscEducation(
        addOrUpdateEducationSscOrHscRequest: AddOrUpdateEducationSscOrHscRequest
    ): AddOrUpdateEducationDto

    suspend fun updateJobSeekerGraOrMasEducation(
        addOrUpdateEducationGraOrMasRequest: AddOrUpdateEducationGraOrMasRequest
    ): AddOrUpdateEducationDto

    suspend fun getJobSeekerExperience(
    ): JobSeekerExperiencesDto

    /**
     * addNewExperience and experienceUpdate take the same AddNewExperienceRequest, and
     * deleteExperience also returns AddNewExperienceDto. The operation is chosen by the method
     * called, not by the request type.
     */
    suspend fun addNewExperience(
        addNewExperienceRequest: AddNewExperienceRequest
    ): AddNewExperienceDto

    suspend fun experienceUpdate(
        addNewExperienceRequest: AddNewExperienceRequest
    ): AddNewExperienceDto

    suspend fun deleteExperience(
        deleteExperienceRequest: DeleteExperienceRequest
    ): AddNewExperienceDto

    suspend fun getJobSeekerPublicDetails(
    ): JobSeekerPublicDetailsDto

    /**
     * Following and unfollowing return WishlistUpdateResponse, the same type used for wishlist
     * changes, and they take untyped maps like getFollowedCompany.
     */
    suspend fun addCompanyToFollowed(
        parametersMap: Map<String, String>
    ): WishlistUpdateResponse

    suspend fun removeCompanyFromFollowed(
        parametersMap: Map<String, String>
    ): WishlistUpdateResponse

    suspend fun getFollowedCompany(
        parametersMap: Map<String, String>
    ): FollowedCompanyDto

    suspend fun emailVerifyUrlSendUseCase(): CommonResponse

    /**
     * fcmToken is passed as a raw string with no wrapper type, so an empty or stale token is not
     * rejected at this level.
     */
    suspend fun updateDeviceToken(
        fcmToken: String
    ): JobSeekerProfileUpdateDto

    /**
     * The request type comes from the models package rather than domain.model, unlike the phone
     * change methods below it.
     */
    suspend fun emailChangeOtpSend(
        otpSendRequest: OtpSendRequest
    ): RegisterOtpSendDto

    suspend fun phoneChangeOtpSend(
        phoneChangeOtpRequest: PhoneChangeOtpRequest
    ): RegisterOtpSendDto

    suspend fun phoneUpdateRequest(
        phoneUpdateRequest: PhoneUpdateRequest
    ): RegisterOtpSendDto

    /**
     * The password travels as a plain String parameter. Its only result is a CommonResponse, so
     * any accept or reject signal must be read from that response.
     */
    suspend fun verifyPassword(
        password: String
    ): CommonResponse

    suspend fun getJobSeekerLanguages(): JobSeekerLanguagesDto

    /**
     * addLanguage and updateLanguage take the same request type and return the same DTO. The
     * references, training and certificate pairs below follow the same pattern.
     */
    suspend fun addLanguage(
        addOrUpdateLanguageRequest: AddOrUpdateLanguageRequest
    ): AddOrUpdateLanguageDto

    suspend fun updateLanguage(
        addOrUpdateLanguageRequest: AddOrUpdateLanguageRequest
    ): AddOrUpdateLanguageDto

    suspend fun getJobSeekerReference(): JobSeekerReferencesDto

    suspend fun createJobSeekerReference(
        addOrUpdateReferencesRequest: AddOrUpdateReferencesRequest
    ): AddOrUpdateReferencesDto

    suspend fun updateJobSeekerReference(
        addOrUpdateReferencesRequest: AddOrUpdateReferencesRequest
    ): AddOrUpdateReferencesDto

    suspend fun getJobSeekerTraining(): JobSeekerTrainingDto

    suspend fun createJobSeekerTraining(
        addOrUpdateTrainingRequest: AddOrUpdateTrainingRequest
    ): AddOrUpdateTrainingDto

    suspend fun updateJobSeekerTraining(
        addOrUpdateTrainingRequest: AddOrUpdateTrainingRequest
    ): AddOrUpdateTrainingDto

    suspend fun getJobSeekerCertificates(): JobSeekerCertificateDto

    suspend fun createJobSeekerCertificate(
        addOrUpdateCertificateRequest: AddOrUpdateCertificateRequest
    ): AddOrUpdateCertificatesDto

    suspend fun updateJobSeekerCertificate(
        addOrUpdateCertificateRequest: AddOrUpdateCertificateRequest
    ): AddOrUpdateCertificatesDto

    /**
     * Deletion uses its own request type but returns the same AddOrUpdateCertificatesDto as
     * creating and updating a certificate.
     */
    suspend fun deleteJobSeekerCertificate(
        deleteCertificateRequest: DeleteCertificateRequest
    ): AddOrUpdateCertificatesDto

    /**
     * The résumé arrives as a SharedFile object rather than a path or a byte array, so reading its
     * content is left to the implementation.
     */
    suspend fun updatePersonalisedCv(
        resume: SharedFile
    ): PersonalisedCvUpdateDto

    /**
     * Takes one typed request and returns VerifyResultDto. It is separate from getGovtJobResult,
     * which is a paged query.
     */
    suspend fun resultVerify(
        verifyResultRequest: VerifyResultRequest
    ): VerifyResultDto

    /**
     * Takes a ContactUsRequest and returns ContactUsResponseDto.
     */
    suspend fun createFeedbacks(
        contactUsRequest: ContactUsRequest
    ): ContactUsResponseDto

}
