/*
 * Holds a job seeker's public profile decoded with kotlinx.serialization, mapping snake_case JSON
 * keys to properties and nesting lists of courses, experiences, languages, references and skills.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a payload missing any key still decodes; a
 * missing list arrives as null, not empty.
 */
@Serializable
data class JobSeekerProfile(
    @SerialName("career_objective")
    val careerObjective: String? = null,
    @SerialName("career_summary")
    val careerSummary: String? = null,
    val id: Int? = null,
    @SerialName("job_seeker_courses")
    val jobSeekerCourses: List<JobSeekerCourse>? = null,
    @SerialName("job_seeker_experiences")
    val jobSeekerExperiences: List<JobSeekerExperience>? = null,
    @SerialName("job_seeker_languages")
    val jobSeekerLanguages: List<JobSeekerLanguage>? = null,
    @SerialName("job_seeker_references")
    val jobSeekerReferences: List<JobSeekerReference>? = null,
    @SerialName("job_seeker_skills")
    val jobSeekerSkills: List<JobSeekerSkill>? = null,
    @SerialName("profile_headline")
    val profileHeadline: String? = null,
    val resume: String? = null,
    @SerialName("user_id")
    val userId: Int? = null,
)
