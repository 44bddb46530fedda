/*
 * Lists every user action on the profile overview screen, each either carrying the new value of
 * one field or, as a singleton, marking a button press.
 */
package presentation.profile.overview

import shared.SharedFile

/**
 * Being sealed, a when over these events can be exhaustive without an else branch, so adding a
 * subclass makes each such when handle it.
 */
sealed class OverviewScreenEvent {
    /**
     * The type allows a null image, as it does for video and signature.
     */
    data class ImageChanged(val image: SharedFile?) : OverviewScreenEvent()
    data class CareerSummaryChanged(val careerSummary: String) : OverviewScreenEvent()
    data class ProfileHeadlineChanged(val profileHeadline: String) : OverviewScreenEvent()
    data class NameBanglaChanged(val nameBangla: String) : OverviewScreenEvent()
    data class NameChanged(val name: String) : OverviewScreenEvent()
    data class PhoneChanged(val phone: String) : OverviewScreenEvent()
    data class EmailChanged(val email: String) : OverviewScreenEvent()
    data class OtpChanged(val otp: String) : OverviewScreenEvent()
    data class CareerObjectiveChanged(val careerObjective: String) : OverviewScreenEvent()
    data class EmploymentTypeChanged(val employmentType: Int) : OverviewScreenEvent()
    data class JobTypeChanged(val jobType: Int) : OverviewScreenEvent()
    data class VideoResumeChanged(val video: SharedFile?) : OverviewScreenEvent()
    data class SignatureChanged(val signature: SharedFile?) : OverviewScreenEvent()
    data class PasswordDialogChanged(val isShow: Boolean) : OverviewScreenEvent()
    /**
     * Unlike the other text fields, the password may be null.
     */
    data class SetPassword(val password: String?) : OverviewScreenEvent()
    data class RemovedVideoResume(val isRemoved: Boolean) : OverviewScreenEvent()
    /**
     * Each press event carries no data, so a single shared instance serves every use.
     */
    object SaveChangePressed : OverviewScreenEvent()
    object VerifyEmailPressed : OverviewScreenEvent()
    object VerifyOtpSubmit : OverviewScreenEvent()
}
