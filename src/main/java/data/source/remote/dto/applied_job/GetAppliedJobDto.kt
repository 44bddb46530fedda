/*
 * Serializable applied-jobs response; every field defaults to null, so missing JSON keys decode as
 * null, and privateJobApplies stays reassignable after decoding.
 */
package data.source.remote.dto.applied_job

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class GetAppliedJobDto(
    val count: Int? = null,
    val message: Message? = null,
    var privateJobApplies: List<PrivateJobApply>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
