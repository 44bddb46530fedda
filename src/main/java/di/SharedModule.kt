/*
 * Declares the Koin dependency graph for the app: a KtorClient object and an ExceptionHandler as
 * base singletons, one repository bound to its interface, the use cases, and the view models that
 * screens request. Every constructor argument is filled by get(), which Koin matches to the
 * parameter's declared type only when that instance is first built. A missing or ambiguous type
 * therefore shows up as a runtime error on that request, not at compile time. Definitions marked
 * single give one instance per Koin container, while factory builds a new instance on every
 * request, so the keyword decides whether callers share state.
 */
package di

import common.ui.urgent_notice.UrgentNoticeViewModel
import common.utils.ExceptionHandler

import data.repository.AllJobsRepositoryImpl
import data.repository.KtorClient

import domain.repository.AllJobsRepository
import domain.usecase.admit_card.GetGovtJobAdmitCardUseCase
import domain.usecase.applied_job.AppliedGovtJobUseCase
import domain.usecase.applied_job.AppliedJobDeleteUseCase
import domain.usecase.applied_job.AppliedJobUpdateUseCase
import domain.usecase.applied_job.AppliedJobUseCase
import domain.usecase.change_password.ChangePasswordUseCase
import domain.usecase.change_password.VerifyPasswordUseCase
import domain.usecase.contact_us.ContactUsUseCase
import domain.usecase.download_all_job_cv.DownloadAllJobCvUseCase
import domain.usecase.education.GetJobSeekerEducationUtilsUseCase
import domain.usecase.education.GetJobSeekerEducationsUseCase
import domain.usecase.education.UpdateJobSeekerEducationGraOrMasUseCase
import domain.usecase.education.UpdateJobSeekerEducationPscOrJscUseCase
import domain.usecase.education.UpdateJobSeekerEducationSscOrHscUseCase
import domain.usecase.forgot_password.ForgotPasswordOtpSendUseCase
import domain.usecase.forgot_password.OtpSendUseCase
import domain.usecase.forgot_password.ResetPasswordUseCase
import domain.usecase.govt_job.GetOrgJobsDetailsByIdUseCase
import domain.usecase.govt_job.GetOrgJobsUseCase
import domain.usecase.home.GetGovtJobOrgUseCase
import domain.usecase.home.GetRecruiterHotJobUseCase
import domain.usecase.home.GetTendersUseCase
import domain.usecase.home.GetTotalListUseCase
import domain.usecase.job_search.JobSearchUseCase
import domain.usecase.job_seeker_certificates.AddJobSeekerCertificatesUseCase
import domain.usecase.job_seeker_certificates.DeleteJobSeekerCertificatesUseCase
import domain.usecase.job_seeker_certificates.GetJobSeekerAllCertificatesUseCase
import domain.usecase.job_seeker_certificates.UpdateJobSeekerCertificatesUseCase
import domain.usecase.job_seeker_language.AddJobSeekerLanguageUseCase
import domain.usecase.job_seeker_language.GetJobSeekerAllLanguageUseCase
import domain.usecase.job_seeker_language.UpdateJobSeekerLanguageUseCase
import domain.usecase.job_seeker_public_details.GetJobSeekerPublicDetailsUseCase
import domain.usecase.job_seeker_references.AddJobSeekerReferencesUseCase
import domain.usecase.job_seeker_references.GetJobSeekerReferencesUseCase
import domain.usecase.job_seeker_references.UpdateJobSeekerReferencesUseCase
import domain.usecase.job_seeker_total_list.GetJobSeekerTotalListUseCase
import domain.usecase.job_seeker_training.AddJobSeekerTrainingUseCase
import domain.usecase.job_seeker_training.GetJobSeekerTrainingUseCase
import domain.usecase.job_seeker_training.UpdateJobSeekerTrainingUseCase
import domain.usecase.login.LoginUseCase
import domain.usecase.login.LoginWithFacebookUseCase
import domain.usecase.login.LoginWithGoogleUseCase
import domain.usecase.login.LoginWithLinkedInUseCase
import domain.usecase.login.VerifyLoginUseCase
import domain.usecase.notice.GetGeneralNoticeDetailsNoticeUseCase
import domain.usecase.notice.GetGeneralNoticeUseCase
import domain.usecase.notice.GetGovtJobNoticeUseCase
import domain.usecase.notice.GetNewNoticeCountUseCase
import domain.usecase.notice.GetUrgentNoticeUseCase
import domain.usecase.notification.GetNotificationListUseCase
import domain.usecase.notification_settings.UpdateNotificationSettingsUseCase
import domain.usecase.others.GetJobUtilitiesCategoryUseCase
import domain.usecase.personalised_cv_update.PersonalisedCvUpdateUseCase
import domain.usecase.private_job.GetJobByRecruiterUseCase
import domain.usecase.private_job.GetPrivateHotJobListUseCase
import domain.usecase.private_job.GetPrivateJobCategoryUseCase
import domain.usecase.private_job.GetPrivateJobListByCategoryUseCase
import domain.usecase.private_job.GetPrivateJobOrgUseCase
import domain.usecase.private_job.GetPrivateJobsDetailsByIdUseCase
import domain.usecase.private_job_apply.PrivateJobApplyUseCase
import domain.usecase.profile.employment.AddNewExperienceUseCase
import domain.usecase.profile.employment.DeleteExperienceUseCase
import domain.usecase.profile.employment.ExperienceUpdateUseCase
import domain.usecase.profile.employment.GetIndustryTypeUseCase
import domain.usecase.profile.employment.GetJobSeekerExperienceUseCase
import domain.usecase.profile.overview.EmailChangeOtpSendUseCase
import domain.usecase.profile.overview.EmailVerifyUrlSendUseCase
import domain.usecase.profile.overview.GetJobSeekerDetailsUseCase
import domain.usecase.profile.overview.JobSeekerProfileUpdateUseCase
import domain.usecase.profile.overview.PhoneChangeOtpSendUseCase
import domain.usecase.profile.overview.PhoneUpdateUseCase
import domain.usecase.profile.personal_info.GetAllQuotaUseCase
import domain.usecase.profile.personal_info.GetDistrictsUseCase
import domain.usecase.profile.personal_info.GetDivisionsUseCase
import domain.usecase.profile.personal_info.GetJobSeekerProfileInfo
import domain.usecase.profile.personal_info.GetPersonalInfoUseCase
import domain.usecase.profile.personal_info.GetThanasUseCase
import domain.usecase.profile.personal_info.PersonalInfoAddressUpdateUseCase
import domain.usecase.profile.personal_info.PersonalInfoUpdateUseCase
import domain.usecase.register.RegisterOtpSendUseCase
import domain.usecase.register.RegisterOtpVerifyUseCase
import domain.usecase.register.RegisterSocialOtpSendUseCase
import domain.usecase.register.RegisterSocialUseCase
import domain.usecase.register.RegisterUseCase
import domain.usecase.result.GetGovtJobResultUseCase
import domain.usecase.result_verify.ResultVerifyUseCase
import domain.usecase.skill.GetAllSkillUseCase
import domain.usecase.skill.GetJobSeekerSkillUseCase
import domain.usecase.skill.UpdateJobSeekerSkillUseCase
import domain.usecase.update_device_token.UpdateDeviceTokenUseCase
import domain.usecase.validation.ValidateConfirmPassword
import domain.usecase.validation.ValidateEmpty
import domain.usecase.validation.ValidateName
import domain.usecase.validation.ValidateOnlyBangla
import domain.usecase.validation.ValidateOnlyDigit
import domain.usecase.wishlist.GetFollowedCompanyUseCase
import domain.usecase.wishlist.GetWishlistItemsUseCase
import domain.usecase.wishlist.UpdateFollowedCompanyUseCase
import domain.usecase.wishlist.UpdateWishlistUseCase
import domain.usecase.youtube.from_admin_panel.GetYoutubeVideosUseCase

import org.koin.dsl.module

import presentation.applied_job.AppliedJobViewModel
import presentation.applied_job.govt_job.AppliedGovtJobViewModel
import presentation.auth.auth_home.AuthHomeScreenViewModel
import presentation.auth.change_password.ChangePasswordScreenViewModel
import presentation.auth.login.LoginScreenViewModel
import presentation.contact_us.ContactUsScreenViewModel
import presentation.dashboard.DashboardScreenViewModel
import presentation.govt_jobs.job_details.GovtJobDetailsViewModel
import presentation.govt_jobs.org.GovtJobOrgModel
import presentation.govt_jobs.org_jobs.OrgJobsViewModel
import presentation.home.tabs.advanced_search.AdvancedSearchViewModel
import presentation.home.tabs.home.HomeTabViewModel
import presentation.home.tabs.hot_jobs.HotJobsViewModel
import presentation.home.tabs.more.MoreTabViewModel
import presentation.home.tabs.notification.NotificationsViewModel
import presentation.my_resume.all_job_cv.AllJobsCvViewModel
import presentation.my_resume.personalised_cv.PersonalisedCvScreenViewModel
import presentation.my_wishlist.followed_company.FollowedCompanyViewModel
import presentation.my_wishlist.wishlist_job.WishlistJobViewModel
import presentation.notice.NoticeViewModel
import presentation.notice.general_notice_details.GeneralNoticeDetailsViewModel
import presentation.notification_settings.NotificationSettingsScreenViewModel
import presentation.private_job.category.PrivateJosCategoryViewModel
import presentation.private_job.job_details.PrivateJobDetailsViewModel
import presentation.private_job.jobs_by_category.PrivateJosByCategoryViewModel
import presentation.private_job.jobs_by_recruiter.JobsByRecruiterScreenViewModel
import presentation.private_job.org.PrivateJobOrgViewModel
import presentation.private_job_apply.PrivateJobApplyViewModel
import presentation.profile.ProfileScreenViewModel
import presentation.profile.education_training.EducationAndTrainingViewModel
import presentation.profile.employment.EmploymentScreenViewModel
import presentation.profile.other_details.OtherDetailsScreenViewModel
import presentation.profile.overview.OverviewScreenViewModel
import presentation.profile.personal_information.PersonalInformationScreenViewModel
import presentation.result.ResultAndAdmitViewModel
import presentation.verify_result.VerifyResultViewModel

import unnamed.DeviceTokenUpdateViewModel
import unnamed.GetNewCountViewModel

/**
 * The module block runs once, when sharedModule is initialised, and only records definitions. Each
 * lambda runs later, when Koin first resolves that type (single) or each time it is requested
 * (factory). The order of declarations inside the block therefore has no effect on resolution.
 */
val sharedModule = module {

    // Base singleton
    single { KtorClient }
    // ExceptionHandler is built with no arguments, and as a single the same instance goes to every
    // class that asks for it. The KtorClient definition just above is referenced as an existing
    // object, not constructed, so it too is handed out as one value.
    single { ExceptionHandler() }

    // Repository
    single<AllJobsRepository> { AllJobsRepositoryImpl(get()) }

    //Usecase singleton
    single { GetPrivateHotJobListUseCase(get(), get()) }
    // Every use case in this block is built with two get() arguments resolved by parameter type.
    // As singles, each one is created lazily on first request and then reused by every view model
    // that depends on its type.
    single { GetGovtJobOrgUseCase(get(), get()) }
    single { GetRecruiterHotJobUseCase(get(), get()) }
    single { GetTendersUseCase(get(), get()) }
    single { GetTotalListUseCase(get(), get()) }
    single { GetJobByRecruiterUseCase(get(), get()) }
    single { GetPrivateJobCategoryUseCase(get(), get()) }
    single { GetPrivateJobListByCategoryUseCase(get(), get()) }
    single { GetPrivateJobsDetailsByIdUseCase(get(), get()) }
    single { JobSearchUseCase(get(), get()) }
    single { GetOrgJobsDetailsByIdUseCase(get(), get()) }
    single { GetGovtJobOrgUseCase(get(), get()) }
    single { GetOrgJobsUseCase(get(), get()) }
    single { GetPrivateJobCategoryUseCase(get(), get()) }
    single { GetPrivateJobsDetailsByIdUseCase(get(), get()) }
    single { GetPrivateJobListByCategoryUseCase(get(), get()) }
    single { GetJobByRecruiterUseCase(get(), get()) }

    // The two login use cases follow the same two-argument pattern. Any view model built later
    // receives these same instances rather than new copies.
    single { VerifyLoginUseCase(get(), get()) }
    single { LoginUseCase(get(), get()) }

    //Auth Validation Usecase
    single { ValidateEmpty() }
    // The validators take no constructor arguments. As singles, one instance of each is shared by
    // every class that requests it, so any state a validator kept would be visible to all of them.
    single { ValidateConfirmPassword() }
    single { ValidateOnlyBangla() }
    single { ValidateName() }

    //Auth Usecase
    single { RegisterOtpSendUseCase(get(), get()) }
    // These are the registration and password-recovery use cases. Each is created only when a view
    // model that needs it is first resolved, so a screen that never requests one never builds it.
    single { RegisterOtpVerifyUseCase(get(), get()) }
    single { RegisterUseCase(get(), get()) }
    single { ForgotPasswordOtpSendUseCase(get(), get()) }
    single { OtpSendUseCase(get(), get()) }
    single { ResetPasswordUseCase(get(), get()) }

    // These are the notice, result and admit-card use cases. Like the others, each one gets its
    // two arguments by type from the definitions in this container.
    single { GetGeneralNoticeUseCase(get(), get()) }
    single { GetGovtJobNoticeUseCase(get(), get()) }
    single { GetGovtJobResultUseCase(get(), get()) }
    single { GetGovtJobAdmitCardUseCase(get(), get()) }

    // Detail, public-detail and CV-update use cases are singles, so repeated profile screens reuse
    // one instance of each.
    single { GetJobSeekerDetailsUseCase(get(), get()) }
    single { GetJobSeekerPublicDetailsUseCase(get(), get()) }
    single { PersonalisedCvUpdateUseCase(get(), get()) }

    // This long run registers the profile-editing use cases (skills, languages, references,
    // training, certificates, education, experience, address, contact changes), together with
    // wishlist, applied-job, notification and CV-download operations. Each one is a single with
    // two type-resolved arguments.
    single { GetWishlistItemsUseCase(get(), get()) }
    single { UpdateWishlistUseCase(get(), get()) }
    single { GetPersonalInfoUseCase(get(), get()) }
    single { ResultVerifyUseCase(get(), get()) }
    single { GetJobSeekerEducationUtilsUseCase(get(), get()) }
    single { GetAllSkillUseCase(get(), get()) }
    single { GetJobSeekerSkillUseCase(get(), get()) }
    single { UpdateJobSeekerSkillUseCase(get(), get()) }
    single { AddJobSeekerLanguageUseCase(get(), get()) }
    single { GetJobSeekerAllLanguageUseCase(get(), get()) }
    single { UpdateJobSeekerLanguageUseCase(get(), get()) }
    single { AddJobSeekerReferencesUseCase(get(), get()) }
    single { GetJobSeekerReferencesUseCase(get(), get()) }
    single { UpdateJobSeekerReferencesUseCase(get(), get()) }
    single { AddJobSeekerTrainingUseCase(get(), get()) }
    single { GetJobSeekerTrainingUseCase(get(), get()) }
    single { UpdateJobSeekerTrainingUseCase(get(), get()) }
    single { GetJobSeekerAllCertificatesUseCase(get(), get()) }
    single { AddJobSeekerCertificatesUseCase(get(), get()) }
    single { UpdateJobSeekerCertificatesUseCase(get(), get()) }
    single { DeleteJobSeekerCertificatesUseCase(get(), get()) }
    single { GetJobSeekerEducationsUseCase(get(), get()) }
    single { UpdateJobSeekerEducationPscOrJscUseCase(get(), get()) }
    single { UpdateJobSeekerEducationSscOrHscUseCase(get(), get()) }
    single { UpdateJobSeekerEducationGraOrMasUseCase(get(), get()) }
    single { GetJobSeekerExperienceUseCase(get(), get()) }
    single { GetIndustryTypeUseCase(get(), get()) }
    single { AddNewExperienceUseCase(get(), get()) }
    single { DeleteExperienceUseCase(get(), get()) }
    single { ExperienceUpdateUseCase(get(), get()) }
    single { GetPersonalInfoUseCase(get(), get()) }
    single { GetAllQuotaUseCase(get(), get()) }
    single { PersonalInfoUpdateUseCase(get(), get()) }
    single { GetDivisionsUseCase(get(), get()) }
    single { GetDistrictsUseCase(get(), get()) }
    single { GetThanasUseCase(get(), get()) }
    single { PersonalInfoAddressUpdateUseCase(get(), get()) }
    single { EmailChangeOtpSendUseCase(get(), get()) }
    single { PhoneChangeOtpSendUseCase(get(), get()) }
    single { JobSeekerProfileUpdateUseCase(get(), get()) }
    single { UpdateFollowedCompanyUseCase(get(), get()) }
    single { GetFollowedCompanyUseCase(get(), get()) }
    single { GetPrivateJobOrgUseCase(get(), get()) }
    single { AppliedJobUseCase(get(), get()) }
    single { AppliedGovtJobUseCase(get(), get()) }
    single { PrivateJobApplyUseCase(get(), get()) }
    single { ChangePasswordUseCase(get(), get()) }
    single { AppliedJobDeleteUseCase(get(), get()) }
    single { AppliedJobUpdateUseCase(get(), get()) }
    single { GetYoutubeVideosUseCase(get(), get()) }
    single { GetJobSeekerTotalListUseCase(get(), get()) }
    single { DownloadAllJobCvUseCase(get(), get()) }
    single { PhoneUpdateUseCase(get(), get()) }
    single { UpdateDeviceTokenUseCase(get(), get()) }
    single { GetNotificationListUseCase(get(), get()) }
    single { GetNewNoticeCountUseCase(get(), get()) }
    single { GetUrgentNoticeUseCase(get(), get()) }
    single { GetGeneralNoticeDetailsNoticeUseCase(get(), get()) }

    // The three social-login use cases share the same two-argument shape. Each is resolved
    // independently by its own class type.
    single { LoginWithGoogleUseCase(get(), get()) }
    single { LoginWithFacebookUseCase(get(), get()) }
    single { LoginWithLinkedInUseCase(get(), get()) }

    single { RegisterSocialOtpSendUseCase(get(), get()) }
    single { RegisterSocialUseCase(get(), get()) }
    // GetJobSeekerProfileInfo is registered like the use cases around it and is requested by its
    // exact class name.
    single { GetJobSeekerProfileInfo(get(), get()) }
    single { GetJobUtilitiesCategoryUseCase(get(), get()) }
    single { VerifyPasswordUseCase(get(), get()) }

    single { UpdateNotificationSettingsUseCase(get(), get()) }
    single { ContactUsUseCase(get(), get()) }

    single { EmailVerifyUrlSendUseCase(get(), get()) }

    // This view model is a single with one dependency, so every caller gets the same instance and
    // any state it holds lasts as long as the Koin container.
    single { DeviceTokenUpdateViewModel(get()) }

    // This is also a single, so the same instance is shared by every screen that injects it.
    single { GetNewCountViewModel(get()) }

    //common viewmodel

    single {
        // HomeTabViewModel is a single with seven positional arguments. One instance and its
        // loaded state are reused whenever the home tab is requested again.
        HomeTabViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single {
        // HotJobsViewModel is a single with one type-resolved dependency and is shared across
        // requests.
        HotJobsViewModel(get())
    }

    single {
        NotificationsViewModel(get())
    }

    single {
        // MoreTabViewModel needs no dependencies. As a single, it is created once on first
        // request.
        MoreTabViewModel()
    }

    // The instance each get() receives is chosen by type at runtime.
    single { AdvancedSearchViewModel(get(), get()) }

    //Govt Jobs ViewModel
    factory { GovtJobDetailsViewModel(get()) }
    // GovtJobOrgModel is a single, while the details view model above and the org-jobs view model
    // below are factories. The org list instance is therefore shared, but each details or org-jobs
    // request gets a fresh object.
    single { GovtJobOrgModel(get()) }
    // This is a factory with one dependency, so each request builds a new instance.
    factory { OrgJobsViewModel(get()) }

    //Private Jobs ViewModel
    single { PrivateJosCategoryViewModel(get()) }
    // The caller must pass the category through Koin parameters, for example parametersOf(5),
    // which the lambda destructures into jobCat = 5 before resolving the second argument by type.
    // If the call supplies no parameter, Koin fails at resolution instead of defaulting the value.
    factory { (jobCat: Int) -> PrivateJosByCategoryViewModel(jobCat, get()) }
    // This factory takes two type-resolved dependencies, so each details screen request gets its
    // own instance.
    factory { PrivateJobDetailsViewModel(get(), get()) }
    // This is a factory, so each request builds a new org view model.
    factory { PrivateJobOrgViewModel(get()) }
    // This is a factory with one dependency, so each recruiter screen request builds a separate
    // instance.
    factory { JobsByRecruiterScreenViewModel(get()) }

    //Auth ViewModel

    factory {
        // LoginScreenViewModel is a factory with twelve positional arguments, each resolved by its
        // parameter type. If two parameters share one type, both receive the same definition.
        LoginScreenViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        // A factory, so each notice screen loads its own data.
        NoticeViewModel(
            get(),
            get()
        )
    }

    // This is a factory, so each notice details request gets its own instance with one
    // type-resolved dependency.
    factory {
        GeneralNoticeDetailsViewModel(get())
    }

    factory {
        // ResultAndAdmitViewModel takes two arguments resolved by type and is rebuilt on each
        // request.
        ResultAndAdmitViewModel(
            get(),
            get()
        )
    }

    factory {
        // The dashboard view model is a factory, so its state starts fresh each time it is
        // requested.
        DashboardScreenViewModel(
            get(),
            get()
        )
    }

    factory {
        // This view model takes two dependencies and is built anew for each request.
        AllJobsCvViewModel(
            get(),
            get()
        )
    }

    factory {
        // This is a factory with two type-resolved dependencies.
        PersonalisedCvScreenViewModel(
            get(),
            get()
        )
    }

    factory {
        // The wishlist view model is a factory, so each request starts with its own item state.
        WishlistJobViewModel(
            get(),
            get()
        )
    }

    factory {
        // The profile view model is a factory with a single dependency.
        ProfileScreenViewModel(
            get()
        )
    }

    factory {
        // This factory takes two dependencies, both resolved by type.
        VerifyResultViewModel(
            get(),
            get()
        )
    }

    factory {
        // OtherDetailsScreenViewModel takes ten positional arguments. Reordering the constructor
        // parameters changes nothing here, because each get() follows its parameter's type.
        OtherDetailsScreenViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        // Thirteen positional dependencies. A changed parameter type only fails at runtime if that
        // type is not declared in a loaded module.
        EducationAndTrainingViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        // EmploymentScreenViewModel is a factory with six type-resolved arguments.
        EmploymentScreenViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    //Auth Validation Usecase
    single { ValidateOnlyDigit() }

    factory {
        // PersonalInformationScreenViewModel is a factory with eleven positional arguments. The
        // ValidateOnlyDigit single declared just above would resolve the same way if it were
        // placed anywhere else in the module.
        PersonalInformationScreenViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        // Nine positional dependencies, resolved by type when each new instance is built.
        OverviewScreenViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        // The followed-company view model takes two dependencies and is rebuilt per request.
        FollowedCompanyViewModel(
            get(),
            get()
        )
    }
    factory {
        // Four positional dependencies. A new instance is built each time, so applied-job lists are
        // reloaded per screen.
        AppliedJobViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        // The named argument ties this get() to the appliedGovtJobUseCase parameter, so the
        // resolved type comes from that parameter whatever its position in the constructor.
        AppliedGovtJobViewModel(
            appliedGovtJobUseCase = get()
        )
    }
    factory {
        // This factory takes three type-resolved dependencies.
        PrivateJobApplyViewModel(
            get(),
            get(),
            get()
        )
    }
    factory {
        // The change-password view model is a factory, so each screen gets its own form state.
        ChangePasswordScreenViewModel(
            get(),
            get(),
            get()
        )
    }

    factory {
        // UrgentNoticeViewModel is a factory with one dependency, so each request builds a new
        // instance.
        UrgentNoticeViewModel(
            get()
        )
    }

    factory {
        // AuthHomeScreenViewModel is a factory with three type-resolved arguments.
        AuthHomeScreenViewModel(
            get(),
            get(),
            get()
        )
    }

    factory {
        // The notification-settings view model takes three dependencies and is rebuilt per
        // request.
        NotificationSettingsScreenViewModel(
            get(),
            get(),
            get()
        )
    }

    // The contact-us view model is a factory with two type-resolved arguments.
    factory {
        ContactUsScreenViewModel(
            get(),
            get()
        )
    }
}
