/*
 * Models a serialized response carrying blog video posts, their count, a message and status.
 */
package data.source.remote.dto.youtube.form_admin_panel

import kotlinx.serialization.Serializable
import models.Message

/**
 * Null defaults let absent fields decode.
 */
@Serializable
data class YoutubeVideoDto(
    val blogVideoPosts: List<BlogVideoPost>? = null,
    val count: Int? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
