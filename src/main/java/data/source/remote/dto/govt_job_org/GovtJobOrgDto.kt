/*
 * Response envelope for a list of government organisation jobs; any field missing from the JSON
 * decodes as null.
 */
package data.source.remote.dto.govt_job_org

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class GovtJobOrgDto(
    val count: Int? = null,
    val govtOrgJobs: List<GovtOrgJob>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
