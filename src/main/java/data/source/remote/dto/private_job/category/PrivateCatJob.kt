/*
 * Describes one job category decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties and nesting the category's jobs as a list.
 */
package data.source.remote.dto.private_job.category

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that omits a key still decodes.
 */
@Serializable
data class PrivateCatJob(
    @SerialName("created_at")
    val createdAt: String?= null,
    val id: Int? = null,
    val icon: String?= null,
    val name: String?= null,
    @SerialName("name_bn")
    val nameBn: String?= null,
    @SerialName("global_private_jobs")
    val privateJobs: List<PrivateJob>?= null,
    val slug: String?= null
)
