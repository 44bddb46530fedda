/*
 * Holds a job seeker's public details decoded from JSON, with SerialName mapping snake_case keys
 * to nested certificate, education, information and profile objects.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an absent key decodes as null instead of failing.
 */
@Serializable
data class Details(
    val email: String? = null,
    val id: Int? = null,
    @SerialName("job_seeker_certificates")
    val jobSeekerCertificates: List<JobSeekerCertificate>? = null,
    @SerialName("job_seeker_education")
    val jobSeekerEducation: JobSeekerEducation? = null,
    @SerialName("job_seeker_information")
    val jobSeekerInformation: JobSeekerInformation? = null,
    @SerialName("job_seeker_profile")
    val jobSeekerProfile: JobSeekerProfile? = null,
    @SerialName("user_profile_id")
    val userProfileId: Int? = null
)
