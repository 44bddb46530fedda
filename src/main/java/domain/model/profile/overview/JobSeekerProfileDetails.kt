/*
 * Holds a job seeker's profile data. Every text and preference field may be null, and every
 * verification or premium flag is false unless set.
 */
package domain.model.profile.overview

/**
 * The preferred employment type and preferred job type are integer codes, and nothing here maps
 * them to labels.
 */
data class JobSeekerProfileDetails(
    val careerObjective: String? = null,
    val careerSummary: String? = null,
    val email: String? = null,
    val image: String? = null,
    val signature: String? = null,
    val nameBangla: String? = null,
    val nameEnglish: String? = null,
    val phoneNumber: String? = null,
    val profileHeadline: String? = null,
    val videoResume: String? = null ,
    val preferredEmploymentType: Int? = null,
    val preferredJobType: Int? = null,
    val packageExpiredAt: String? = null,
    val isPremium: Boolean = false,
    val profileVerified: Boolean = false,
    val sscIsVerified: Boolean = false,
    val hscIsVerified: Boolean = false,
    val emailVerified: Boolean = false
)
