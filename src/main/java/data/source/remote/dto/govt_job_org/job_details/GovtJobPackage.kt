/*
 * Serializable package entry whose name and description default to null when missing.
 */
package data.source.remote.dto.govt_job_org.job_details

import kotlinx.serialization.Serializable

@Serializable
data class GovtJobPackage(
    val description: String? = null,
    val name: String? = null
)
