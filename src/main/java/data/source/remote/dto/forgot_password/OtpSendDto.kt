/*
 * Decoded OTP-send response without field errors; every field defaults to null when absent.
 */
package data.source.remote.dto.forgot_password

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class OtpSendDto(
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
