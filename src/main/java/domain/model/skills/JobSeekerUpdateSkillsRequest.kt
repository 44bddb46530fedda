/*
 * Serializable request pairing skill IDs, sent as skill_ids, with a password.
 */
package domain.model.skills

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires password; skill_ids may be absent.
 */
@Serializable
data class JobSeekerUpdateSkillsRequest(
    @SerialName("skill_ids")
    val skillIds: List<Int> = emptyList(),
    val password: String
)
