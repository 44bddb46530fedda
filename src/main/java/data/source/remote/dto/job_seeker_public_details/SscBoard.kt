/*
 * Decodes the JSON key board_name into boardName; an absent key leaves it null.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SscBoard(
    @SerialName("board_name") val boardName: String? = null
)
