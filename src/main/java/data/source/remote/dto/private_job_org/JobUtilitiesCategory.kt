/*
 * Decodes a category record with kotlinx.serialization; every field defaults to null, so a missing
 * JSON key still decodes.
 */
package data.source.remote.dto.private_job_org

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobUtilitiesCategory(
    val icon: String? = null,
    val name: String? = null,
    @SerialName("name_bn")
    val nameBn: String? = null,
    val slug: String? = null
)
