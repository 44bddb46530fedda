/*
 * Decodes one JSON object with keys board_name and board_value; the null defaults let either key
 * be absent.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SscBoard(
    @SerialName("board_name")
    val boardName: String? = null,
    @SerialName("board_value")
    val boardValue: Int? = null
)
