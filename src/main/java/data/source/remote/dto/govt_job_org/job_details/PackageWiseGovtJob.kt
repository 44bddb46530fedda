/*
 * Holds one JSON record linking a job to a government job package, mapping snake_case keys to
 * camelCase properties through @SerialName.
 */
package data.source.remote.dto.govt_job_org.job_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dates are kept as raw strings, with no parsing here.
 */
@Serializable
data class PackageWiseGovtJob(
    @SerialName("end_date") val endDate: String?,
    @SerialName("govt_job_package") val govtJobPackage: GovtJobPackage?,
    val id: Int?,
    @SerialName("job_id") val jobId: Int?,
    @SerialName("package_id") val packageId: Int?,
    @SerialName("start_date") val startDate: String?
)
