/*
 * Holds one government organization as decoded from JSON by kotlinx.serialization, including its
 * nested list of followed government jobs.
 */
package data.source.remote.dto.notice

import data.source.remote.dto.wishlist.FollowedGovtJob
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode to null, and snake_case keys map to
 * camelCase properties.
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
    @SerialName("govt_jobs")
    val govtJobs: List<FollowedGovtJob>? = null,
    val website: String? = null
)
