/*
 * Serializable holder for two paging counts; either field absent from input defaults to null.
 */
package data.source.remote.dto.youtube.channel_videos

import kotlinx.serialization.Serializable

@Serializable
data class PageInfo(
    val resultsPerPage: Int? = null,
    val totalResults: Int? = null
)
