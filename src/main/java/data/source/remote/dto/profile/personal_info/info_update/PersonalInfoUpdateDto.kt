package data.source.remote.dto.profile.personal_info.info_update

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

// This class represents the entire JSON response
@Serializable
data class PersonalInfoUpdateDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
