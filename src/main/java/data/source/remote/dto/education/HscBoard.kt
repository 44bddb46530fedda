/*
 * Maps the JSON keys board_name and board_value to nullable properties, which stay null when a key
 * is absent.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HscBoard (
    @SerialName("board_name")
    val boardName : String? = null,
    @SerialName("board_value")
    val boardValue: Int? = null
)
