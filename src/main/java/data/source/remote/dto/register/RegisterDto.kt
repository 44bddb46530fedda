/*
 * Serializable reply holding field errors, a message, a status, a status code and a token.
 */
package data.source.remote.dto.register

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

/**
 * Null defaults let keys absent from the JSON still decode.
 */
@Serializable
data class RegisterDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null,
    val token: String? = null
)
