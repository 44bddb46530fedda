/*
 * Holds the decoded login reply. Every field defaults to null, so keys missing from the reply
 * still decode.
 */
package data.source.remote.dto.login

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

@Serializable
data class LoginDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null,
    val token: String? = null
)
