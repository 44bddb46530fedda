/*
 * Serializable input error detail in which every field is optional and defaults to null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class InputErrorResponse(
    val location: String? = null,
    val msgs: String? = null,
    val msg: Message? = null,
    val path: String? = null,
    val type: String? = null,
    val value: String? = null,
)
