/*
 * Models the reset-password reply as a serializable data class that the mapper turns into domain
 * form.
 */
package data.source.remote.dto.forgot_password

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

/**
 * Every property defaults to null, so absent JSON keys still decode.
 */
@Serializable
data class ResetPasswordDto(
    @SerialName("errors")
    val errors: List<InputErrorResponse>? = null,
    @SerialName("message")
    val message: Message? = null,
    @SerialName("status")
    val status: String? = null,
    @SerialName("statusCode")
    val statusCode: Int? = null
)
