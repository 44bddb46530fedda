/*
 * Decodes a division's two name fields from snake_case JSON keys via kotlinx.serialization.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is absent, that name defaults to null.
 */
@Serializable
data class PermanentDivision(
	@SerialName("div_name_bn") val divNameBn: String? = null,
	@SerialName("div_name_en") val divNameEn: String? = null
)
