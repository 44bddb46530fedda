/*
 * Holds one job application record decoded by kotlinx.serialization, mapping snake_case JSON keys
 * to Kotlin properties and nesting the related job, recruiter profile and user objects.
 */
package data.source.remote.dto.applied_job

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the payload decodes to
 * null instead of failing; dates and resume stay raw strings.
 */
@Serializable
data class PrivateJobApply(
    @SerialName("id") val id:Int?=null,
    @SerialName("present_salary") val presentSalary:Int?=null,
    @SerialName("expected_salary") val expectedSalary:Int?=null,
    @SerialName("interview_date") val interviewDate:String?=null,
    @SerialName("joining_date") val joiningDate:String?=null,
    @SerialName("resume") val resume:String?=null,
    @SerialName("status") val status:Int?=null,
    @SerialName("created_at") val createdAt:String?=null,
    @SerialName("recruiter_id") val recruiterId:Int?=null,
    @SerialName("private_job_id") val privateJobId:Int?=null,
    @SerialName("global_private_job") val globalPrivateJob:GlobalPrivateJob?=null,
    @SerialName("recruiter_profile") val recruiterProfile: RecruiterProfile?=null,
    @SerialName("user") val user: User?=null,
)
