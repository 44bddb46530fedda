/*
 * Deserializable government job record that maps snake_case title keys onto camelCase properties.
 */
package data.source.remote.dto.govt_job_org

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required in the JSON; a missing title decodes as null.
 */
@Serializable
data class GovtJob(
    val id: Int,
    @SerialName("job_title")
    val jobTitle: String? = null,
    @SerialName("job_title_bn")
    val jobTitleBn: String? = null
)
