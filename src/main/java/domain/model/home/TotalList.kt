/*
 * Holds home-screen job totals as six integer counters, each defaulting to zero.
 */
package domain.model.home

data class TotalList(
    val todayDeadlineJobs: Int = 0,
    val todayPostedJobs: Int = 0,
    val tomorrowDeadlineJobs: Int = 0,
    val totalGovtJobs: Int = 0,
    val totalLiveJobs: Int = 0,
    val totalPrivateJobs: Int = 0,
)
