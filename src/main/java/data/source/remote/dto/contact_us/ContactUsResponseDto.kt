/*
 * Decoded contact-us reply; every field defaults to null, so any key missing from the payload
 * decodes as null.
 */
package data.source.remote.dto.contact_us

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

@Serializable
data class ContactUsResponseDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null,
)
