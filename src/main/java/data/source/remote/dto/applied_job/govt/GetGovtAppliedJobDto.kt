/*
 * Serializable response with a count, a govtJobApplies list, a message and status fields, each
 * null when absent.
 */
package data.source.remote.dto.applied_job.govt

import kotlinx.serialization.Serializable
import models.Message

/**
 * govtJobApplies is a var, so the list can be reassigned after decoding.
 */
@Serializable
data class GetGovtAppliedJobDto(
    val count: Int? = null,
    var govtJobApplies: List<GovtJobApply>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
