/*
 * Empty serializable class; no property of it is ever set.
 */
package data.source.remote.dto.youtube.channel_videos

import kotlinx.serialization.Serializable

@Serializable
class Medium
