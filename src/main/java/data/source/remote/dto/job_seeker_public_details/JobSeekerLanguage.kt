/*
 * Holds one language name, which stays null when the key is absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.Serializable

@Serializable
data class JobSeekerLanguage(
    val name: String? = null
)
