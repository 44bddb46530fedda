/*
 * Models recruiter company details decoded from JSON; only the two company-name keys are renamed
 * via SerialName.
 */
package data.source.remote.dto.applied_job

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys still decode.
 */
@Serializable
data class RecruiterProfile(
    @SerialName("company_name")
    val companyName: String? = null,
    @SerialName("company_name_bn")
    val companyNameBn: String? = null,
    val logo: String? = null,
    val website: String? = null
)
