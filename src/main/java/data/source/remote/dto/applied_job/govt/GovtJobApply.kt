/*
 * Models one applied government job record decoded from JSON, with snake_case keys mapped to
 * properties; absent keys leave fields null.
 */
package data.source.remote.dto.applied_job.govt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fee and id fields have no SerialName, so their JSON keys are the property names.
 */
@Serializable
data class GovtJobApply(
    @SerialName("applied_date")
    val appliedDate: String? = null,
    val fee: String? = null,
    val id: Int? = null,
    @SerialName("job_seeker_id")
    val jobSeekerId: String? = null,
    @SerialName("organization_name")
    val organizationName: String? = null,
    @SerialName("post_name")
    val postName: String? = null
)
