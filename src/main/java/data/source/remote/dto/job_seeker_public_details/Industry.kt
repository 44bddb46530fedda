/*
 * Reads JSON key title by property name; missing key yields null.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.Serializable

@Serializable
data class Industry(
    val title: String? = null
)
