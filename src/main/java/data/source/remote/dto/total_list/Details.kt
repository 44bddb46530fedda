/*
 * Holds optional job counts, such as live, posted-today and deadline totals, decoded with
 * kotlinx.serialization.
 */
package data.source.remote.dto.total_list

import kotlinx.serialization.Serializable

/**
 * Every count defaults to null, so a payload that omits any key still decodes.
 */
@Serializable
data class Details(
    val todayDeadlineJobs: Int? = null,
    val todayPostedJobs: Int? = null,
    val tomorrowDeadlineJobs: Int? = null,
    val totalGovtJobs: Int? = null,
    val totalLiveJobs: Int? = null,
    val totalPrivateJobs: Int? = null
)
