/*
 * Serializable reply body for adding an experience; every field defaults to null, so any absent
 * key still decodes.
 */
package data.source.remote.dto.profile.employment.add_new_experience

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

@Serializable
data class AddNewExperienceDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
