/*
 * Decodes a thana's two name fields from snake_case JSON keys via kotlinx.serialization.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either name may be missing from the JSON and then stays null.
 */
@Serializable
data class PermanentThana(
	@SerialName("thana_name_bn") val thanaNameBn: String? = null,
	@SerialName("thana_name_en") val thanaNameEn: String? = null
)
