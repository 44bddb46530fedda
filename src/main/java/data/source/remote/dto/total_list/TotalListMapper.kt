/*
 * Turns the remote count response into the domain TotalList by copying each job count from its
 * details.
 */
package data.source.remote.dto.total_list

import domain.model.home.TotalList

fun TotalListDto.toTotalList(): TotalList{
    // When details is null, all six counts fall back to 0, and message, status and statusCode are
    // dropped.
    return TotalList(
        todayDeadlineJobs = details?.todayDeadlineJobs ?: 0,
        todayPostedJobs = details?.todayPostedJobs ?: 0,
        tomorrowDeadlineJobs = details?.tomorrowDeadlineJobs ?: 0,
        totalGovtJobs = details?.totalGovtJobs ?: 0,
        totalLiveJobs = details?.totalLiveJobs ?: 0,
        totalPrivateJobs = details?.totalPrivateJobs ?: 0
    )
}
