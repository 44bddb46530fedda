/*
 * Holds what the home tab shows as one immutable value: search input, a loading flag for each data
 * source, the fetched lists and an optional error.
 */
package presentation.home.tabs.home

import common.utils.UiText
import data.source.remote.dto.recruiter_hot_job.PrivateHotJob
import data.source.remote.dto.tender.Tender
import data.source.remote.dto.youtube.form_admin_panel.BlogVideoPost
import domain.model.home.GovtJobOrg
import domain.model.home.TotalList
import domain.model.private_job.PrivateJobCategory

/**
 * Every field has a default, so HomeTabState() is an empty, idle tab, and copy can change a few
 * fields while keeping the rest. A null responseError means there is no error.
 */
data class HomeTabState(
    val searchKeyword: String = "",
    val orgType: String = "",


    val isLoadingGovtJob: Boolean = false,
    val isLoadingTotalList: Boolean = false,
    val isLoadingTenderList: Boolean = false,
    val isLoadingPrivateJobCategoryList: Boolean = false,
    val isLoadingChannelVideo: Boolean = false,
    val isLoadingRecruiterHotJob: Boolean = false,
    val isLoadingJobSeekerDetails: Boolean = false,


    val totalList: TotalList = TotalList(),
    val govtJobOrg: GovtJobOrg = GovtJobOrg(),
    val tenderList: List<Tender> = listOf(),
    val privateJobCategory: List<PrivateJobCategory> = listOf(),

    //You tube list
    val channelVideos: List<BlogVideoPost> = listOf(),
    //Hot job
    val privateHotJob: List<PrivateHotJob> = listOf(),

    val responseError: UiText? = null,
)
