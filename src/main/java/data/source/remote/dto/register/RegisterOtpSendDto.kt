/*
 * Holds the server's reply to an OTP send request; every field is nullable and defaults to null,
 * so missing keys still decode.
 */
package data.source.remote.dto.register

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

@Serializable
data class RegisterOtpSendDto(
    val errors: List<InputErrorResponse>?=null,
    val message: Message?=null,
    val status:String?=null,
    val token : String? = null,
    val statusCode:Int?=null
)
