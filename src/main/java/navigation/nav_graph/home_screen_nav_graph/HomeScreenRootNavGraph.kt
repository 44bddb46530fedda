/*
 * Builds the signed-in navigation host: one composable registers every home-area destination as a
 * scene in a precompose NavHost, sorts related screens into named groups and gives them all one
 * shared horizontal slide. Three Koin view models are resolved once here and handed to the scenes
 * that need them. Home and AdvancedSearch receive the same search model, and Profile and Overview
 * receive the same profile model. After the host is set up, the code watches two AppStateManager
 * flows. A pending notification route map is turned into one navigate call and then cleared, and a
 * received-notification counter triggers a new-count refresh and is then reset to zero.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

import common.filterNavArgument
import common.manager.AppStateManager

import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackHandler
import moe.tlaster.precompose.navigation.NavHost
import moe.tlaster.precompose.navigation.Navigator
import moe.tlaster.precompose.navigation.transition.NavTransition

import navigation.AboutUsNavGraph
import navigation.AppliedJobNavGraph
import navigation.AuthNavScreens
import navigation.BlogNavGraph
import navigation.ContactUsGraph
import navigation.DashboardNavGraph
import navigation.FaqNavGraph
import navigation.GovtJobNavGraph
import navigation.HomeNavScreens
import navigation.JobByRecruiterNavGraph
import navigation.MyResumeNavGraph
import navigation.NoticeNavGraph
import navigation.NotificationNavGraph
import navigation.PrivacyPolicyNavGraph
import navigation.PrivateJovNavGraph
import navigation.ProfileNavGraph
import navigation.ResultAndAdmitNavGraph
import navigation.TenderNavGraph
import navigation.TermsConditionNavGraph
import navigation.TrustAndSafetyNavGraph
import navigation.WishlistNavGraph

import presentation.home.tabs.advanced_search.AdvancedSearchViewModel
import presentation.home.tabs.home.AllTenderScreen
import presentation.home.tabs.home.HomeTabViewModel
import presentation.profile.ProfileScreenViewModel

import unnamed.GetNewCountViewModel

/**
 * navigator drives both the NavHost and every scene built below, so all navigation calls act on
 * one back stack. navigateToRootAuth is passed only to the Home and More entries.
 */
@Composable
fun HomeScreenRootNavGraph(
    navigator: Navigator,
    navigateToRootAuth: () -> Unit,
) {

    // This transition is the host default and is also passed to each scene, so every screen here
    // slides the same way. The offset lambdas return the full width, so screens enter from the
    // right edge and leave toward it. Only the two entering animations set a 500 ms tween.
    val navTransition = NavTransition(
        createTransition = slideInHorizontally(animationSpec = tween(500), initialOffsetX = { it }), //enterTransition
        destroyTransition = slideOutHorizontally(targetOffsetX = { it }), //popExitTransition
        pauseTransition = slideOutHorizontally(targetOffsetX = { it }), //exitTransition
        resumeTransition = slideInHorizontally(animationSpec = tween(500), initialOffsetX = { it }) //popEnterTransition
    )

    // It is resolved once at this level, so the Home and AdvancedSearch scenes get the same object
    // and can share search state.
    val advancedSearchViewModel = koinViewModel(vmClass = AdvancedSearchViewModel::class)

    // The same instance is passed to the Profile and Overview scenes.
    val profileViewModel = koinViewModel(vmClass = ProfileScreenViewModel::class)

    // It is used only by the notification-count effect at the end of this function.
    val getNewCountViewModel = koinViewModel(vmClass = GetNewCountViewModel::class)

    //Used For Notification Re-Direction
    val deepLinkRoutingNavigation = AppStateManager.notificationClickRouting.collectAsState().value
    // This is an integer counter, and only values above zero start the refresh effect below.
    val notificationReceived = AppStateManager.receiveNotifications.collectAsState().value

    // Home is the first scene shown. All other scenes are reached through navigator.navigate with
    // the route strings registered here.
    NavHost(
        initialRoute = HomeNavScreens.Home.route,
        navigator = navigator,
        navTransition = navTransition
    ) {
        scene(route = HomeNavScreens.Home.route, navTransition = navTransition){
            // Each scene calls a factory with its dependencies and then invokes the result with
            // the scene's back stack entry, `it`, which carries the route arguments.
            HomeTabDestination(advancedSearchViewModel, navigateToRootAuth, navigator)(it)
        }

        scene(route = HomeNavScreens.HotJobs.route, navTransition = navTransition){
            HotJobsContent(navigator)(it)
        }

        scene(route = HomeNavScreens.AdvancedSearch.route, navTransition = navTransition){
            AdvancedSearchEntry(advancedSearchViewModel, navigator)(it)
        }

        scene(route = HomeNavScreens.Notification.route, navTransition = navTransition){
            NotificationsEntry(navigator)(it)
        }

        scene(route = HomeNavScreens.More.route, navTransition = navTransition){
            MoreEntry(navigator, navigateToRootAuth)(it)
        }

        // Each group takes a name and a start route, and that start route must match one of the
        // scenes declared inside it.
        group("auth_graph", AuthNavScreens.Login.route) {
            scene(route = AuthNavScreens.Login.route, navTransition = navTransition){
                LoginEntry(navigator)(it)
            }
            scene(route = AuthNavScreens.ChangePassword.route, navTransition = navTransition){
                ChangePasswordEntry(navigator)(it)
            }
        }

        group("private_job_graph", PrivateJovNavGraph.PrivateJobCategory.route) {
            scene(route = PrivateJovNavGraph.PrivateJobCategory.route, navTransition = navTransition){
                PrivateJobCategoryEntry(navigator)(it)
            }
            // Callers must fill the placeholders in this order, for example
            // PrivateJobsByCategory.route + "/7/IT".
            scene(route = PrivateJovNavGraph.PrivateJobsByCategory.route+"/{categoryId}/{title}", navTransition = navTransition){
                PrivateJobsByCategoryEntry(navigator)(it)
            }
            // The trailing "?" makes showApply optional. The PRIVATE notification branch below
            // relies on this because it builds the route with only jobId, title and recruiterId.
            scene(route = PrivateJovNavGraph.PrivateJobDetails.route+"/{jobId}/{title}/{recruiterId}/{showApply}?", navTransition = navTransition) { // ?->Used for Optional nav argument
                PrivateJobDetailsRoute(navigator)(it)
            }
            scene(route = PrivateJovNavGraph.PrivateJobOrgVacancy.route+"/{orgId}/{title}", navTransition = navTransition){
                PrivateJobOrgRoute(navigator)(it)
            }
            scene(route = PrivateJovNavGraph.PrivateJobApply.route+"/{jobId}/{companyName}/{designation}", navTransition = navTransition){
                PrivateJobApplyRoute(navigator)(it)
            }
        }

        group("govt_job_graph", GovtJobNavGraph.GovtJobOrg.route) {
            scene(route = GovtJobNavGraph.GovtJobOrg.route, navTransition = navTransition){
                GovtJobOrgRoute(navigator)(it)
            }
            scene(route = GovtJobNavGraph.GovtJobOrgVacancy.route+"/{orgId}/{title}", navTransition = navTransition){
                OrgJobsRoute(navigator)(it)
            }
            // The GOVERNMENT notification branch fills these three segments from govt_job_id,
            // title and organization_id.
            scene(route = GovtJobNavGraph.GovtJobDetails.route+"/{jobId}/{title}/{orgId}", navTransition = navTransition){
                GovtJobDetailsRoute(navigator)(it)
            }
        }

        group("job_by_recruiter_graph", "") {
            scene(route = ""){}
            // The recruiter listing is reached only by its full route, with recruiterId followed
            // by title.
            scene(route = JobByRecruiterNavGraph.JobByRecruiter.route+"/{recruiterId}/{title}", navTransition = navTransition){
                JobsByRecruiterRoute(navigator)(it)
            }
        }

        group("notification_graph", NotificationNavGraph.NotificationSettings.route) {
            scene(route = NotificationNavGraph.NotificationSettings.route, navTransition = navTransition){
                NotificationSettingsDestination(navigator)(it)
            }
        }

        group("about_us_graph", AboutUsNavGraph.AboutUs.route) {
            scene(route = AboutUsNavGraph.AboutUs.route, navTransition = navTransition){
                AboutUsDestination(navigator)(it)
            }
        }

        group("privacy_policy_graph", PrivacyPolicyNavGraph.PrivacyPolicy.route) {
            scene(route = PrivacyPolicyNavGraph.PrivacyPolicy.route, navTransition = navTransition){
                PrivacyPolicyDestination(navigator)(it)
            }
        }

        group("terms_condition_graph", TermsConditionNavGraph.TermsCondition.route) {
            scene(route = TermsConditionNavGraph.TermsCondition.route, navTransition = navTransition){
                TermsConditionDestination(navigator)(it)
            }
        }

        group("blog_graph", BlogNavGraph.Blog.route) {
            scene(route = BlogNavGraph.Blog.route, navTransition = navTransition){
                BlogDestination(navigator)(it)
            }
        }

        group("trust_and_safety_graph", TrustAndSafetyNavGraph.TrustAndSafety.route) {
            scene(route = TrustAndSafetyNavGraph.TrustAndSafety.route, navTransition = navTransition){
                TrustAndSafetyDestination(navigator)(it)
            }
        }

        group("faq_graph", FaqNavGraph.Faq.route) {
            scene(route = FaqNavGraph.Faq.route, navTransition = navTransition){
                FaqDestination(navigator)(it)
            }
        }

        group("contact_us_graph", ContactUsGraph.ContactUs.route) {
            scene(route = ContactUsGraph.ContactUs.route, navTransition = navTransition){
                ContactUsDestination(navigator)(it)
            }
        }

        group("notice_graph", NoticeNavGraph.Notice.route) {
            scene(route = NoticeNavGraph.Notice.route, navTransition = navTransition){
                NoticeScreenContent(navigator)(it)
            }
            // The NOTICE notification branch builds this route from notice_id and the filtered
            // title.
            scene(route = NoticeNavGraph.GeneralNoticeDetails.route+"/{id}/{title}", navTransition = navTransition){
                GeneralNoticeDetailsContent(navigator)(it)
            }
        }

        group("result_and_graph", ResultAndAdmitNavGraph.ResultAndAdmit.route) {
            scene(route = ResultAndAdmitNavGraph.ResultAndAdmit.route, navTransition = navTransition){
                ResultAndAdmitContent(navigator)(it)
            }
        }

        group("dashboard_graph", DashboardNavGraph.Dashboard.route) {
            scene(route = DashboardNavGraph.Dashboard.route, navTransition = navTransition){
                DashboardContent(navigator)(it)
            }
        }

        group("profile_graph", ProfileNavGraph.Profile.route) {
            scene(route = ProfileNavGraph.Profile.route, navTransition = navTransition){
                // It shares profileViewModel with OverviewContent, so changes loaded on one screen
                // are visible on the other.
                ProfileContent(profileViewModel, navigator)(it)
            }
            scene(route = ProfileNavGraph.VerifyResult.route, navTransition = navTransition){
                VerifyResultContent(navigator)(it)
            }
            scene(route = ProfileNavGraph.PackageList.route, navTransition = navTransition){
                PackageListContent(navigator)(it)
            }
            scene(route = ProfileNavGraph.Overview.route, navTransition = navTransition){
                OverviewContent(profileViewModel, navigator)(it)
            }
            scene(route = ProfileNavGraph.PersonalInformation.route, navTransition = navTransition) {
                PersonalInformationDestination(navigator)(it)
            }
            scene(route = ProfileNavGraph.EducationAdnTraining.route, navTransition = navTransition) {
                EducationAndTrainingDestination(navigator)(it)
            }
            scene(route = ProfileNavGraph.Employment.route, navTransition = navTransition) {
                EmploymentDestination(navigator)(it)
            }
            scene(route = ProfileNavGraph.OtherDetails.route, navTransition = navTransition) {
                OtherDetailsDestination(navigator)(it)
            }
        }

        group("my_resume_graph", MyResumeNavGraph.AllJobsCv.route) {
            scene(route = MyResumeNavGraph.AllJobsCv.route, navTransition = navTransition){
                AllJobCvDestination(navigator)(it)
            }
            scene(route = MyResumeNavGraph.PersonalisedCv.route, navTransition = navTransition){
                PersonalisedCvDestination(navigator)(it)
            }
        }

        group("applied_job_graph", AppliedJobNavGraph.AppliedJob.route) {
            scene(route = AppliedJobNavGraph.AppliedJob.route, navTransition = navTransition){
                AppliedJobDestination(navigator)(it)
            }
            scene(route = AppliedJobNavGraph.AppliedJobGovt.route, navTransition = navTransition){
                AppliedGovtJobDestination(navigator)(it)
            }
        }

        group("wishlist_graph", WishlistNavGraph.WishlistJob.route) {
            scene(route = WishlistNavGraph.WishlistJob.route, navTransition = navTransition){
                WishlistJobDestination(navigator)(it)
            }
            scene(route = WishlistNavGraph.FollowedCompany.route, navTransition = navTransition){
                FollowedCompanyDestination(navigator)(it)
            }
        }

        group("tender_graph", TenderNavGraph.AllTender.route) {
            scene(route = TenderNavGraph.AllTender.route, navTransition = navTransition){
                // This is the only scene that resolves its view model inline instead of taking one
                // from the function scope. Its back action pops the navigator directly.
                AllTenderScreen(viewModel = koinViewModel(vmClass = HomeTabViewModel::class), onBackPressed = { navigator.popBackStack() })
            }
        }
    }
    // The handler starts disabled because collectAsState begins with false. It is enabled only
    // while the navigator reports a previous entry, so back on the root scene is not intercepted.
    BackHandler(navigator.canGoBack.collectAsState(false).value) { navigator.goBack() }

        // Checked each time a new pending route arrives, once NavHost has built the graph. Clearing
        // it afterwards makes each notification click navigate only once. It is cleared even when
        // the type matches no branch.
        if (deepLinkRoutingNavigation!=null) LaunchedEffect(deepLinkRoutingNavigation) {
            // The raw routing map is printed to standard output before it is dispatched.
            println(deepLinkRoutingNavigation.toString())
            // The type is matched without regard to case by uppercasing its string form. A missing
            // "type" key becomes "null" through toString, which is "NULL" after uppercasing, and
            // that matches no branch.
            when(deepLinkRoutingNavigation["type"].toString().uppercase()){
                "NOTICE" -> {
                    // For example, type "notice" with notice_id 42 navigates to
                    // GeneralNoticeDetails.route + "/42/" followed by filterNavArgument's result
                    // for the title, with "Notice" as its second argument.
                    navigator.navigate(
                        NoticeNavGraph.GeneralNoticeDetails.route+"/${deepLinkRoutingNavigation["notice_id"]}/${filterNavArgument(deepLinkRoutingNavigation["title"].toString(), "Notice")}"
                    )
                }
                "PRIVATE" -> {
                    // Only three segments are filled: private_job_id, the filtered title and
                    // recruiter_id. The optional showApply segment is left off.
                    navigator.navigate(
                        PrivateJovNavGraph.PrivateJobDetails.route+"/${deepLinkRoutingNavigation["private_job_id"]}/${filterNavArgument(deepLinkRoutingNavigation["title"].toString(), "Job Details")}/${deepLinkRoutingNavigation["recruiter_id"]}"
                    )
                }
                "GOVERNMENT" -> {
                    // The segment order jobId, title, orgId must match the GovtJobDetails template
                    // registered above.
                    navigator.navigate(
                        GovtJobNavGraph.GovtJobDetails.route+"/${deepLinkRoutingNavigation["govt_job_id"]}/${filterNavArgument(deepLinkRoutingNavigation["title"].toString(), "Job Details")}/${deepLinkRoutingNavigation["organization_id"]}"
                    )
                }
            }
            // Setting the value to null also removes this effect from composition. A later map
            // with equal contents then starts a fresh effect instead of being ignored as an
            // unchanged key.
            AppStateManager.setNotificationRouting(null)
        }

        // The effect is keyed on the count, so a rise from 1 to 2 restarts it. Resetting to zero
        // removes it, so the next notification, which makes the count 1 again, launches a new run.
        if(notificationReceived > 0) LaunchedEffect(notificationReceived) {
            // The refresh is requested before the counter is reset. If the reset came first, this
            // effect would leave composition and could be cancelled before the request is made.
            getNewCountViewModel.getNewCount()
            AppStateManager.notificationReceived(0)
        }

}
