package data.source.remote.dto.private_job.jobs_by_category_id

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing JSON keys still decode without error.
 */
@Serializable
data class RecruiterProfile(
    @SerialName("company_name")
    val companyName: String? =null,
    @SerialName("company_name_bn")
    val companyNameBn: String? =null,
    val logo: String? =null,
    val slug: String? =null,
    val website: String? =null
)
