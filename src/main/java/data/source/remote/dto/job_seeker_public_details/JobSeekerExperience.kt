/*
 * Holds one work-experience entry decoded from JSON, keeping dates as unparsed strings and the
 * industry as a nested Industry object.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an absent key decodes to null instead of failing; department
 * and industry keep their property names as JSON keys.
 */
@Serializable
data class JobSeekerExperience(
    @SerialName("company_name")
    val companyName: String? = null,
    val department: String? = null,
    @SerialName("ending_date")
    val endingDate: String? = null,
    @SerialName("exp_description")
    val expDescription: String? = null,
    @SerialName("exp_title")
    val expTitle: String? = null,
    val industry: Industry? = null,
    @SerialName("industry_type_id")
    val industryTypeId: Int? = null,
    @SerialName("is_running")
    val isRunning: Boolean? = null,
    @SerialName("job_location")
    val jobLocation: String? = null,
    @SerialName("starting_date")
    val startingDate: String? = null
)
