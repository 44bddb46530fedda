/*
 * Describes a government organization decoded from JSON through kotlinx.serialization.
 */
package data.source.remote.dto.admit_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON objects missing any key still decode.
 */
@Serializable
data class JobUtilitiesGovtorganization(
    val id: Int? = null,
    val logo: String? = null,
    val name: String? = null,
    @SerialName("name_bn")
    val nameBn: String? = null,
    @SerialName("short_name")
    val shortName: String? = null,
    val website: String? = null
)
