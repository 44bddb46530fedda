/*
 * Holds the change-password reply decoded with kotlinx.serialization, keeping field errors,
 * message and status for the mapper to read.
 */
package data.source.remote.dto.change_password

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

/**
 * Every field is nullable and defaults to null, so a reply that leaves out any key still decodes.
 */
@Serializable
data class ChangePasswordDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
