/*
 * Holds the decoded OTP-send response; every field defaults to null, so missing JSON keys decode
 * without error.
 */
package data.source.remote.dto.forgot_password

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

@Serializable
data class ForgotPasswordOtpSendDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
