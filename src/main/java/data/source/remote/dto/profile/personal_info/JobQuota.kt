/*
 * Reads the quota_name JSON key, and a missing key leaves quotaName null.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobQuota(
    @SerialName("quota_name")
    val quotaName: String? = null
)
