/*
 * Language record decoded from JSON; every property is nullable and defaults to null, so absent
 * keys still decode.
 */
package data.source.remote.dto.job_seeker_language

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys match the property names as spelled, reareading included, except userProfileId.
 */
@Serializable
data class Language(
    val id: Int? = null,
    val listening: Int? = null,
    val name: String? = null,
    val reareading: Int? = null,
    val speaking: Int? = null,
    @SerialName("user_profile_id")
    val userProfileId: Int? = null,
    val writing: Int? = null
)
