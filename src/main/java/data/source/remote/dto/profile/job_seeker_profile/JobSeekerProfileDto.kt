/*
 * Models the serialized profile response; every field defaults to null, so missing keys still
 * decode.
 */
package data.source.remote.dto.profile.job_seeker_profile

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class JobSeekerProfileDto(
    val details: Details?=null,
    val message: Message?=null,
    val status: String? =null,
    val statusCode: Int?=null
)
