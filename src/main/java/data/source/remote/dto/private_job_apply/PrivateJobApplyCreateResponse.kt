/*
 * Serializable reply to creating a private job application; each field defaults to null, so
 * missing JSON keys still decode.
 */
package data.source.remote.dto.private_job_apply

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

@Serializable
data class PrivateJobApplyCreateResponse(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
