/*
 * Holds one company's entry from a recruiter hot-job response, decoded with kotlinx.serialization,
 * with its private job listings nested as PrivateJob items.
 */
package data.source.remote.dto.recruiter_hot_job

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object that lacks any of these keys
 * still decodes.
 */
@Serializable
data class PrivateHotJob(
    @SerialName("company_name")
    val companyName: String? = null,
    @SerialName("company_name_bn")
    val companyNameBn: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    val id: Int? = null,
    val logo: String? = null,
    @SerialName("private_jobs")
    val privateJobs: List<PrivateJob>? = null,
    val slug: String? = null,
    val website: String? = null
)
