/*
 * Flattens the nested details of a profile response into the domain profile model, copying each
 * field across and defaulting the premium and verification flags to false.
 */
package data.source.remote.dto.profile.job_seeker_profile

import domain.model.profile.overview.JobSeekerProfileDetails

/**
 * When details is null, every other field of the result is null and every flag is false, so
 * callers never get a null flag.
 */
fun JobSeekerProfileDto.toJobSeekerProfileDetails(): JobSeekerProfileDetails {
    // A flag that is missing or null in details reads as false here, because each one ends in ?:
    // false.
    return JobSeekerProfileDetails(
        careerObjective = this.details?.careerObjective,
        careerSummary = this.details?.careerSummary,
        email = this.details?.email,
        image = this.details?.image,
        nameBangla = this.details?.nameBangla,
        nameEnglish = this.details?.nameEnglish,
        phoneNumber = this.details?.phoneNumber,
        profileHeadline = this.details?.profileHeadline,
        videoResume = this.details?.videoResume,
        preferredEmploymentType = this.details?.preferredEmploymentType,
        preferredJobType = this.details?.preferredJobType,
        signature = this.details?.signature,
        packageExpiredAt = this.details?.packageExpiredAt,
        isPremium = this.details?.isPremium ?: false,
        profileVerified = this.details?.profileVerified ?: false,
        sscIsVerified = this.details?.sscIsVerified ?: false,
        hscIsVerified = this.details?.hscIsVerified ?: false,
        emailVerified = this.details?.emailVerified ?: false
    )
}
