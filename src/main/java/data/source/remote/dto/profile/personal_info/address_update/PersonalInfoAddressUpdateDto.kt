/*
 * Holds the server's reply to an address update; every field defaults to null, so missing JSON
 * keys still deserialize.
 */
package data.source.remote.dto.profile.personal_info.address_update

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

@Serializable
data class PersonalInfoAddressUpdateDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
