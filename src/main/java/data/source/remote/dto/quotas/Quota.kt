/*
 * One quota entry decoded from JSON, mapping the keys quota_code and quota_name to id and
 * displayName.
 */
package data.source.remote.dto.quotas

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Quota(
    @SerialName("quota_code")
    val id: Int? = null,
    @SerialName("quota_name")
    val displayName: String? = null,
)
