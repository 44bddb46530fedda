/*
 * Whole quota response decoded from JSON; each field defaults to null, so keys missing from the
 * payload still decode.
 */
package data.source.remote.dto.quotas

import kotlinx.serialization.Serializable

@Serializable
data class QuotasDto(
    val count: Int? = null,
    val message: String? = null,
    val quotas: List<Quota>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
