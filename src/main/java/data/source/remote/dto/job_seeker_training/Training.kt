/*
 * Holds one training entry of a job seeker, as decoded from JSON whose snake_case keys map to
 * camelCase properties.
 */
package data.source.remote.dto.job_seeker_training

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode; the dates stay raw strings and are
 * not parsed here.
 */
@Serializable
data class Training(
    @SerialName("course_description")
    val courseDescription: String? = null,
    @SerialName("course_title")
    val courseTitle: String? = null,
    @SerialName("ending_date")
    val endingDate: String? = null,
    val id: Int? = null,
    @SerialName("institute_name")
    val instituteName: String? = null,
    @SerialName("starting_date")
    val startingDate: String? = null
)
