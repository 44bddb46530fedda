/*
 * Describes the details of one job as read from a remote JSON response, using
 * kotlinx.serialization to map each snake_case key onto a Kotlin property. Two nested objects,
 * JobUtilitiesCategory and RecruiterProfile, are decoded by their own serializers from other
 * packages. The class itself has no logic and no methods of its own. Callers read the decoded
 * fields directly and must handle null for any of them.
 */
package data.source.remote.dto.private_job.job_details

import data.source.remote.dto.private_job.jobs_by_category_id.RecruiterProfile
import data.source.remote.dto.private_job_org.JobUtilitiesCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Details(
    @SerialName("additional_rquirements")
    val additionalRquirements: String? = null,
    @SerialName("additional_rquirements_bn")
    val additionalRquirementsBn: String? = null,
    @SerialName("application_site_url")
    val applicationSiteUrl: String? = null,
    @SerialName("deadline_date")
    val deadlineDate: String? = null,
    @SerialName("education")
    val education: String? = null,
    @SerialName("employment_status")
    val employmentStatus: Int? = null,
    @SerialName("gender")
    val gender: Int? = null,
    @SerialName("id")
    val id: Int? = null,
    @SerialName("recruiter_id")
    val recruiterId: Int? = null,
    @SerialName("job_context")
    val jobContext: String? = null,
    @SerialName("job_context_bn")
    val jobContextBn: String? = null,
    @SerialName("job_responsibilities")
    val jobResponsibilities: String? = null,
    @SerialName("job_id")
    val jobId: String? = null,
    @SerialName("job_location")
    val jobLocation: String? = null,
    @SerialName("job_title")
    val jobTitle: String? = null,
    @SerialName("job_title_bn")
    val jobTitleBn: String? = null,
    @SerialName("job_utilities_category")
    val jobUtilitiesCategory: JobUtilitiesCategory? = null,
    @SerialName("max_age")
    val maxAge: Int? = null,
    @SerialName("min_age")
    val minAge: Int? = null,
    @SerialName("published_date")
    val publishedDate: String? = null,
    @SerialName("recruiter_profile")
    val recruiterProfile: RecruiterProfile? = null,
    @SerialName("status")
    val status: Int? = null,
    @SerialName("job_level")
    val jobLevel: Int? = null,
    @SerialName("vacancy_not_specific")
    val vacancyNotSpecific: Boolean? = false,
    @SerialName("vacancy")
    val vacancy: String? = null,
    @SerialName("view_count")
    val viewCount: Int? = 0,
    @SerialName("apply_from_alljobs")
    val applyFromAlljobs: Boolean? = null,
    @SerialName("application_with_email")
    val applicationWithEmail: String? = null,
    @SerialName("send_hard_copy")
    val sendHardCopy: String? = null,
    @SerialName("application_linked_in_url")
    val applicationLinkedInUrl: String? = null,
    @SerialName("walk_in_interview")
    val walkInInterview: String? = null,
    @SerialName("special_instruction")
    val specialInstruction: String? = null,
    @SerialName("work_place")
    val workPlace: Int? = null,
    @SerialName("inside_bangladesh")
    val insideBangladesh: Boolean? = null,
    @SerialName("min_salary")
    val minSalary: Int? = null,
    @SerialName("max_salary")
    val maxSalary: Int? = null,
    @SerialName("is_salary_show_nothing")
    val isSalaryShowNothing: Boolean? = null,
    @SerialName("is_negotiable")
    val isNegotiable: Boolean? = null,
    @SerialName("compensation")
    val compensation: String? = null,
    @SerialName("lunch_facilities")
    val lunchFacilities: Int? = null,
    @SerialName("salary_review")
    val salaryReview: Int? = null,
    @SerialName("festival_bonus")
    val festivalBonus: Int? = null,
    @SerialName("other_benefits")
    val otherBenefits: String? = null,
    @SerialName("preferred_educational_institution")
    val preferredEducationalInstitution: String? = null,
    @SerialName("qualification")
    val qualification: String? = null,
    @SerialName("is_experience")
    val isExperience: Boolean? = null,
    @SerialName("min_experience")
    val minExperience: JsonElement? = null,
    @SerialName("max_experience")
    val maxExperience: JsonElement? = null,
    @SerialName("is_fresher_encouraged_to_apply")
    val isFresherEncouragedToApply: Boolean? = null,
    @SerialName("skills")
    val skills: String? = null,
    @SerialName("can_apply_disability_person")
    val canApplyDisabilityPerson: String? = null,
)
