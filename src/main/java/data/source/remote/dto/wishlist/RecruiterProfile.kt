/*
 * Models a company profile and its job list decoded from JSON, with snake_case keys mapped onto
 * Kotlin properties.
 */
package data.source.remote.dto.wishlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode without error.
 */
@Serializable
data class RecruiterProfile(
    @SerialName("company_name")
    val companyName: String? = null,
    @SerialName("company_name_bn")
    val companyNameBn: String? = null,
    @SerialName("company_type")
    val companyType: Int? = null,
    @SerialName("global_private_jobs")
    val globalPrivateJobs: List<GlobalPrivateJob>? = null,
    val id: Int? = null,
    val logo: String? = null
)
