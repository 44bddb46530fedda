/*
 * Serializable post record whose four fields all default to null when absent from the input.
 */
package data.source.remote.dto.youtube.form_admin_panel

import kotlinx.serialization.Serializable

@Serializable
data class BlogVideoPost(
    val draft: Boolean? = null,
    val id: Int? = null,
    val title: String? = null,
    val video: String? = null
)
