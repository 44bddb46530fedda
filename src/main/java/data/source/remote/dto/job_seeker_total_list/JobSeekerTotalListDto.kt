/*
 * Pairs the Details counts with message, status and statusCode; every field is null when its key
 * is absent.
 */
package data.source.remote.dto.job_seeker_total_list

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class JobSeekerTotalListDto(
    val details: Details? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
