/*
 * Serializable body of a profile update response; every field is nullable and defaults to null.
 */
package data.source.remote.dto.profile.job_seeker_profile.profile_update

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class JobSeekerProfileUpdateDto (
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
