/*
 * Holds a recruiter's company details decoded from JSON, mapping snake_case keys onto Kotlin
 * properties.
 */
package data.source.remote.dto.job_search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class RecruiterProfile(
    @SerialName("company_name") val companyName: String? = null,
    @SerialName("company_name_bn") val companyNameBn: String? = null,
    val logo: String? = null,
    val slug: String? = null,
    val website: String? = null
)
