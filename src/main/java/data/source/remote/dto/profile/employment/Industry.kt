/*
 * Serializable holder for one optional title; kotlinx serialization sets it to null when the field
 * is absent.
 */
package data.source.remote.dto.profile.employment

import kotlinx.serialization.Serializable

@Serializable
data class Industry(
    val title: String? = null
)
