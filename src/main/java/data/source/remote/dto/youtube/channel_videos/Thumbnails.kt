/*
 * Serializable holder of three optional thumbnail entries; any missing key decodes to null.
 */
package data.source.remote.dto.youtube.channel_videos

import kotlinx.serialization.Serializable

@Serializable
data class Thumbnails(
    val default: Default? = null,
    val high: High? = null,
    val medium: Medium? = null
)
