/*
 * Holds a serialized list of job utility categories with count and status; no field has a default,
 * so any missing key fails decoding.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class JobUtilitiesCategoriesDto(
    val count: Int,
    val jobUtilitiesCategories: List<JobUtilitiesCategory>,
    val message: Message,
    val status: String,
    val statusCode: Int
)
