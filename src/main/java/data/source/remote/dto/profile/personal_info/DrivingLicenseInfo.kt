/*
 * Deserializes the license_no and validity JSON keys, and a missing key leaves that field null.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DrivingLicenseInfo(
    @SerialName("license_no")
    val licenseNo: String? = null,

    val validity: String? = null
)
