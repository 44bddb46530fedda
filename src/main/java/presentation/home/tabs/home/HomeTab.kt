package presentation.home.tabs.home

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import common.manager.AppStateManager
import common.ui.urgent_notice.UrgentNotice
import presentation.home.tabs.advanced_search.AdvancedSearchFilterState
import presentation.home.tabs.advanced_search.AdvancedSearchViewModel
import presentation.home.tabs.advanced_search.Option

/**
 * Holds no navigation logic of its own; every route is passed in and forwarded to HomeTabItem.
 */
@Composable
fun HomeTab(
    viewModel: HomeTabViewModel,
    advancedSearchViewModel: AdvancedSearchViewModel,
    navigateToDashboard: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToMyResume: () -> Unit,
    navigateToPersonalCv: () -> Unit,
    navigateToAppliedJob: () -> Unit,
    navigateToAppliedGovtJob: () -> Unit,
    navigateToWishlistJob: () -> Unit,
    navigateToFollowedCompany: () -> Unit,
    navigateToTransactionAndBilling: () -> Unit,
    navigateToAuth: () -> Unit,
    navigateToJobByRecruiter: (orgId: Int, orgTitle: String) -> Unit,
    navigateToGovtJob: () -> Unit,
    navigateToGovtJobOrgVacancy: (orgId: Int, orgTitle: String) -> Unit,
    navigateToPrivateJob: () -> Unit,
    navigateToPrivateJobsByCategory: (orgId: Int, orgTitle: String) -> Unit,
    navigateToTender: () -> Unit,
    navigateToAdvancedSearchTab: () -> Unit,
    navigateToRootAuth: () -> Unit,
) {

    // The urgent notice is driven by shared app state, so it appears whenever the flag is true,
    // independent of this tab's view model.
    val openUrgentNoticeDialog by AppStateManager.showUrgentNoticeDialog.collectAsState()
    if (openUrgentNoticeDialog) {
        UrgentNotice()
    }
    // ============================================================================================
    // MAIN CONTENT
    // ============================================================================================

    LazyColumn(
        modifier = Modifier
            .background(Color.White)
    ) {

        // The whole home screen is one lazy item, so HomeTabItem lays out all its sections itself.
        item {
            HomeTabItem(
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
                onFindJobClick = {
                    onFindJobClick(
                        viewModel = viewModel,
                        navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
                        advancedSearchViewModel = advancedSearchViewModel
                    )
                },
                viewModel = viewModel,
                navigateToGovtJob = navigateToGovtJob,
                navigateToGovtJobOrgVacancy = navigateToGovtJobOrgVacancy,
                navigateToPrivateJob = navigateToPrivateJob,
                navigateToPrivateJobsByCategory = navigateToPrivateJobsByCategory,
                navigateToJobByRecruiter = navigateToJobByRecruiter
            )
        }

    }


}

/**
 * Copies the home form into the shared advanced-search filter, then navigates and searches. The
 * search call must stay last so it reads the filled filter.
 */
private fun onFindJobClick(
    viewModel: HomeTabViewModel,
    navigateToAdvancedSearchTab: () -> Unit,
    advancedSearchViewModel: AdvancedSearchViewModel
) {
    // Start from a fresh AdvancedSearchFilterState so filters left over from an earlier search
    // don't carry into this one; the fields below are written onto this new object.
    AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())

    // Apply the form values from HomeTabState to AdvancedSearchFilterState
    AppStateManager.advancedSearchFilterState.value.searchKeyword = viewModel.state.value.searchKeyword

    // Handling orgType mapping; anything unknown falls back to Govt Jobs
    when (viewModel.state.value.orgType) {
        "Govt Job" -> {
            // orgType strings must match exactly; an empty or unrecognised value also ends up as
            // Option(1, "Govt Jobs").
            AppStateManager.advancedSearchFilterState.value.orgType =
                Option(1, "Govt Jobs")
        }

        "Private Job" -> {
            AppStateManager.advancedSearchFilterState.value.orgType =
                Option(2, "Private Jobs")
        }

        else -> AppStateManager.advancedSearchFilterState.value.orgType =
            Option(1, "Govt Jobs")
    }

    // Navigate to the Tab and trigger the search in one place
    activeAdvancedSearchTapAndSearch(navigateToAdvancedSearchTab, advancedSearchViewModel)
}
