/*
 * Models a serializable response holding references, a count, a message and status fields.
 */
package data.source.remote.dto.job_seeker_references

import kotlinx.serialization.Serializable
import models.Message

/**
 * Null defaults let decoding accept payloads that omit any key.
 */
@Serializable
data class JobSeekerReferencesDto(
    val count: Int? = null,
    val message: Message? = null,
    val references: List<Reference>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
