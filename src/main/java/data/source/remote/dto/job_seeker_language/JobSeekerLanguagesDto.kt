/*
 * Carries one decoded response with a count, a language list, a message and status values.
 */
package data.source.remote.dto.job_seeker_language

import kotlinx.serialization.Serializable
import models.Message

/**
 * Every property defaults to null, so kotlinx.serialization accepts input missing any of these
 * keys.
 */
@Serializable
data class JobSeekerLanguagesDto(
    val count: Int? = null,
    val languages: List<Language>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
