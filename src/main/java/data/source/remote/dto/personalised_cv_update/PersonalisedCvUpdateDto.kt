/*
 * Models a serializable response body with input errors, a message, a status string and a status
 * code.
 */
package data.source.remote.dto.personalised_cv_update

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

/**
 * Every field defaults to null, so decoding still succeeds when the body omits any of them.
 */
@Serializable
data class PersonalisedCvUpdateDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
