/*
 * Common server response shape; every field is nullable with a null default, so any may be absent.
 */
package data.source.remote.dto

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

@Serializable
data class CommonResponse(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null,
)
