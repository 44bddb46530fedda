/*
 * Builds the home tab destination by handing the home screen one navigation callback for each
 * entry point it offers. Most callbacks send the injected navigator to a graph route or a screen
 * route. Three build parameterized routes from an id and a title. The home view model comes from
 * Koin, while the advanced search view model and the root-auth callback arrive through the
 * constructor, so the caller that creates this destination supplies them.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.NavOptions
import moe.tlaster.precompose.navigation.Navigator
import navigation.AppliedJobNavGraph
import navigation.GovtJobNavGraph
import navigation.HomeNavScreens
import navigation.JobByRecruiterNavGraph
import navigation.MyResumeNavGraph
import navigation.PrivateJovNavGraph
import navigation.WishlistNavGraph
import presentation.home.tabs.advanced_search.AdvancedSearchViewModel
import presentation.home.tabs.home.HomeTab
import presentation.home.tabs.home.HomeTabViewModel

/**
 * The advanced search view model comes from the caller rather than from Koin, so HomeTab uses the
 * caller's instance. navigateToRootAuth is forwarded unchanged, while navigateToAuth navigates
 * within this navigator.
 */
internal class HomeTabDestination(
    private val advancedSearchViewModel: AdvancedSearchViewModel,
    private val navigateToRootAuth: () -> Unit,
    private val navigator: Navigator
) {

    /**
     * Graph routes such as "dashboard_graph" are literal strings, while screen routes come from
     * route objects, so renaming a graph elsewhere does not update these calls. With recruiterId
     * 42 and companyTitle Alpha, the recruiter callback navigates to the JobByRecruiter route
     * followed by /42/Alpha.
     */
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {
        // Two-argument callbacks append their values as path segments, as in
        // route/orgId/orgTitle, so each value must fit in one segment. Advanced search uses
        // launchSingleTop so repeated taps do not stack copies of that screen.
        HomeTab(
            viewModel = koinViewModel<HomeTabViewModel>(),
            advancedSearchViewModel = advancedSearchViewModel,
            navigateToDashboard = { navigator.navigate("dashboard_graph") },
            navigateToProfile = { navigator.navigate("profile_graph") },
            navigateToMyResume = { navigator.navigate("my_resume_graph") },
            navigateToPersonalCv = { navigator.navigate(MyResumeNavGraph.PersonalisedCv.route) },
            navigateToAppliedJob = { navigator.navigate("applied_job_graph") },
            navigateToAppliedGovtJob = { navigator.navigate(AppliedJobNavGraph.AppliedJobGovt.route) },
            navigateToWishlistJob = { navigator.navigate("wishlist_graph") },
            navigateToFollowedCompany = { navigator.navigate(WishlistNavGraph.FollowedCompany.route) },
            navigateToTransactionAndBilling = { },
            navigateToAuth = { navigator.navigate("auth_graph") },
            navigateToJobByRecruiter = { recruiterId, companyTitle ->
                navigator.navigate("${JobByRecruiterNavGraph.JobByRecruiter.route}/$recruiterId/$companyTitle")
            },
            navigateToGovtJob = { navigator.navigate("govt_job_graph") },
            navigateToGovtJobOrgVacancy = { orgId, orgTitle ->
                navigator.navigate("${GovtJobNavGraph.GovtJobOrgVacancy.route}/$orgId/$orgTitle")
            },
            navigateToPrivateJob = { navigator.navigate("private_job_graph") },
            navigateToPrivateJobsByCategory = { categoryId, categoryTitle ->
                navigator.navigate("${PrivateJovNavGraph.PrivateJobsByCategory.route}/$categoryId/$categoryTitle")
            },
            navigateToTender = { navigator.navigate("tender_graph") },
            navigateToAdvancedSearchTab = {
                navigator.navigate(
                    HomeNavScreens.AdvancedSearch.route,
                    NavOptions(launchSingleTop = true)
                )
            },
            navigateToRootAuth = navigateToRootAuth
        )
    }
}
