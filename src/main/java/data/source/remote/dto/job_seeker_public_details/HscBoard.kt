/*
 * Carries a board name decoded from JSON key "board_name", or null when the key is absent.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HscBoard(
    @SerialName("board_name")
    val boardName: String? = null
)
