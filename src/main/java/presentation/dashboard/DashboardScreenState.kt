/*
 * Holds one immutable snapshot of the dashboard UI, with a separate loading flag for each of its
 * two requests, their results defaulting to empty objects, and a single error slot that both
 * requests share.
 */
package presentation.dashboard

import common.utils.UiText

import data.source.remote.dto.job_seeker_total_list.JobSeekerTotalListDto

import domain.model.profile.overview.JobSeekerProfileDetails

data class DashboardScreenState(
    val isLoadingUserDetails: Boolean = false,
    val isLoadingJobSeekerTotalList: Boolean = false,
    val jobSeekerProfileDetails: JobSeekerProfileDetails = JobSeekerProfileDetails(),
    val jobSeekerTotalListDto: JobSeekerTotalListDto = JobSeekerTotalListDto(),
    val responseError: UiText? = null
)
