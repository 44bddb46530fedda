/*
 * Builds the home tab from section composables, giving each one only the navigation callbacks it
 * uses plus slices of a single home view model state. Every loading flag and list is read from
 * viewModel.state.value where it is passed, not held in a local. The advanced search view model is
 * shared by the top, job type and job counting sections, and each of them can also route to the
 * advanced search tab.
 */
package presentation.home.tabs.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import common.Height
import presentation.home.tabs.advanced_search.AdvancedSearchViewModel

/**
 * Holds only callbacks and two view models and keeps no state of its own, so each invocation shows
 * whatever the view models hold at that moment. The three Int-and-String callbacks for government
 * organizations, private job categories and recruiters each get an id and a display title, as the
 * item content classes in this package pass them.
 */
class HomeTabContent(
    private val navigateToDashboard: () -> Unit,
    private val navigateToProfile: () -> Unit,
    private val navigateToMyResume: () -> Unit,
    private val navigateToPersonalCv: () -> Unit,
    private val navigateToAppliedJob: () -> Unit,
    private val navigateToAppliedGovtJob: () -> Unit,
    private val navigateToWishlistJob: () -> Unit,
    private val navigateToFollowedCompany: () -> Unit,
    private val navigateToTransactionAndBilling: () -> Unit,
    private val navigateToAuth: () -> Unit,
    private val navigateToRootAuth: () -> Unit,
    private val navigateToAdvancedSearchTab: () -> Unit,
    private val advancedSearchViewModel: AdvancedSearchViewModel,
    private val viewModel: HomeTabViewModel,
    private val navigateToGovtJob: () -> Unit,
    private val navigateToGovtJobOrgVacancy: (Int, String) -> Unit,
    private val navigateToPrivateJob: () -> Unit,
    private val navigateToPrivateJobsByCategory: (Int, String) -> Unit,
    private val navigateToJobByRecruiter: (Int, String) -> Unit,
    private val navigateToTender: () -> Unit,
) {

    /**
     * Emits the home sections in a fixed order: top section, job type, job counting, government
     * jobs, categories, companies, tenders, videos. JobType and JobCounting read the same loading
     * flag and total list, so they always load and show together. GovtJobs, Tender and
     * YoutubeVideos are always emitted and handle their own loading and empty states.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ///////////////////////TOP SECTION//////////////////////////////////////////////////////////
        TopSection(
            navigateToDashboard = navigateToDashboard,
            navigateToProfile = navigateToProfile,
            navigateToMyResume = navigateToMyResume,
            navigateToPersonalCv = navigateToPersonalCv,
            navigateToAppliedJob = navigateToAppliedJob,
            navigateToAppliedGovtJob = navigateToAppliedGovtJob,
            navigateToWishlistJob = navigateToWishlistJob,
            navigateToFollowedCompany = navigateToFollowedCompany,
            navigateToTransactionAndBilling = navigateToTransactionAndBilling,
            navigateToAuth = navigateToAuth,
            navigateToRootAuth = navigateToRootAuth,
            navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
            advancedSearchViewModel = advancedSearchViewModel,
            viewModel = viewModel
        )

        ///////////////////////JOB TYPE/////////////////////////////////////////////////////////////
        JobType(
            navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
            advancedSearchViewModel = advancedSearchViewModel,
            isLoading = viewModel.state.value.isLoadingTotalList,
            totalList = viewModel.state.value.totalList
        )

        ////////////////////JOB COUNTING/////////////////////////////////////////////////////////////
        JobCounting(
            navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
            advancedSearchViewModel = advancedSearchViewModel,
            isLoading = viewModel.state.value.isLoadingTotalList,
            totalList = viewModel.state.value.totalList
        )

        ////////////////////GOVT JOBS/////////////////////////////////////////////////////////////
        GovtJobs(
            navigateToGovtJob = navigateToGovtJob,
            navigateToGovtJobOrgVacancy = navigateToGovtJobOrgVacancy,
            govtJobOrg = viewModel.state.value.govtJobOrg,
            isLoading = viewModel.state.value.isLoadingGovtJob
        )

        ///////////////////JOB CATEGORIES////////////////////////////////////////////////////////
        if (viewModel.state.value.isLoadingPrivateJobCategoryList ||
            viewModel.state.value.privateJobCategory.isNotEmpty()
        ) {
            // Unlike the sections emitted unconditionally, categories are left out entirely once
            // loading has finished with an empty list. While loading is true the section is still
            // emitted even if the list is empty, so it can show its own loading state.
            PrivateJobCategory(
                navigateToPrivateJob = navigateToPrivateJob,
                navigateToPrivateJobsByCategory = navigateToPrivateJobsByCategory,
                isLoading = viewModel.state.value.isLoadingPrivateJobCategoryList,
                category = viewModel.state.value.privateJobCategory
            )
        }

        ////////////////////COMPANIES
        if (viewModel.state.value.isLoadingRecruiterHotJob ||
            viewModel.state.value.privateHotJob.isNotEmpty()
        ) {
            // Same rule for companies: the hot recruiter jobs section is shown while loading or
            // when the list has entries, and disappears completely once loading ends with nothing.
            RecruiterHotJob(
                navigateToJobByRecruiter = navigateToJobByRecruiter,
                companyList = viewModel.state.value.privateHotJob,
                loading = viewModel.state.value.isLoadingRecruiterHotJob
            )
        }

        ///////////////////TENDER////////////////////////////////////////////////////////////////
        Tender(
            navigateToTender = navigateToTender,
            isLoading = viewModel.state.value.isLoadingTenderList,
            tenders = viewModel.state.value.tenderList
        )

       ///////////////////YOUTUBE VIDEOS////////////////////////////////////////////////////////
        YoutubeVideos(
            isLoading = viewModel.state.value.isLoadingChannelVideo,
            videos = viewModel.state.value.channelVideos
        )
        // Adds Height(90) after the last section, so the home content ends with that much space
        // below the videos.
        Height(90)
    }
}
