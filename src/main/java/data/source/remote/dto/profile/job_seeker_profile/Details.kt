package data.source.remote.dto.profile.job_seeker_profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Every field is optional in the response and defaults to null when absent.
@Serializable
data class Details(
    @SerialName("career_objective")
    val careerObjective: String? = null,
    @SerialName("career_summary") val careerSummary: String? = null,
    val email: String? = null,
    val image: String? = null,
    @SerialName("name_bn") val nameBangla: String? = null,
    @SerialName("name_en") val nameEnglish: String? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
    @SerialName("profile_headline") val profileHeadline: String? = null,

    @SerialName("video_resume") val videoResume: String? = null,
    @SerialName("preferred_employment_type") val preferredEmploymentType: Int? = null,
    @SerialName("preferred_job_type") val preferredJobType: Int? = null,
    @SerialName("package_expired_at") val packageExpiredAt: String? = null,
    @SerialName("is_premium") val isPremium: Boolean? = null,
    @SerialName("profile_verified") val profileVerified: Boolean? = null,
    @SerialName("ssc_is_verified") val sscIsVerified: Boolean? = null,
    @SerialName("hsc_is_verified") val hscIsVerified: Boolean? = null,
    @SerialName("email_verified") val emailVerified: Boolean? = null,
    val resume: String? = null,
    val signature: String? = null,
)
