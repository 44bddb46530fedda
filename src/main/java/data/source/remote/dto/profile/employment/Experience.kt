/*
 * Decodes one employment experience entry from a remote profile payload with
 * kotlinx.serialization, mapping snake_case JSON keys onto properties. Every property defaults to
 * null, so absent keys decode without error.
 */
package data.source.remote.dto.profile.employment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dates stay unparsed strings, and industry holds a nested Industry object beside the plain
 * industryTypeId number.
 */
@Serializable
data class Experience(
    @SerialName("company_name")
    val companyName: String? = null,
    val department: String? = null,
    @SerialName("ending_date")
    val endingDate: String? = null,
    @SerialName("exp_description")
    val expDescription: String? = null,
    @SerialName("exp_title")
    val expTitle: String? = null,
    val id: Int? = null,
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
