/*
 * Holds a serialized profile-info response; every field is nullable and defaults to null, so
 * missing keys still decode.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class JobSeekerProfileInfoDto(
    val details: JobSeekerProfileInfoDetails? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
