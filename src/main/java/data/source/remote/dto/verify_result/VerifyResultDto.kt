/*
 * Carries a decoded verification result: input errors, a message, status text and status code,
 * each null when its key is absent.
 */
package data.source.remote.dto.verify_result

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

@Serializable
data class VerifyResultDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
