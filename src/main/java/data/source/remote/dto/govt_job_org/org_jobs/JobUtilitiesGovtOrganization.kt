/*
 * Holds one government organization record decoded by kotlinx.serialization, mapping snake_case
 * JSON keys to Kotlin properties.
 */
package data.source.remote.dto.govt_job_org.org_jobs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON decodes without error.
 */
@Serializable
data class JobUtilitiesGovtOrganization(
    val id: Int? = null,
    val logo: String? = null,
    val name: String? = null,
    @SerialName("name_bn")
    val nameBn: String? = null,
    @SerialName("short_name")
    val shortName: String? = null,
    val website: String? = null,
    val details: String? = null,
)
