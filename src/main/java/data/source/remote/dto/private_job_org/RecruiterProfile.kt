package data.source.remote.dto.private_job_org

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// --- DTOs ---

@Serializable
data class RecruiterProfile(
    @SerialName("company_name") val companyName: String? = null,
    @SerialName("company_name_bn") val companyNameBn: String? = null,
    val logo: String? = null,
    val slug: String? = null,
    val website: String? = null
)
