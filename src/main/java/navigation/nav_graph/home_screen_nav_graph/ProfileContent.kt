/*
 * Shows the profile screen and maps each section callback to a fixed ProfileNavGraph route, while
 * back pops the stack.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.ProfileNavGraph
import presentation.profile.ProfileScreen
import presentation.profile.ProfileScreenViewModel

/**
 * The profile view model is supplied by the caller, so the same instance can also be given to
 * OverviewContent and shared by both screens.
 */
internal class ProfileContent (
    private val profileScreenViewModel: ProfileScreenViewModel,
    private val navigator: Navigator
) {

    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {

        // This local shadows the property with the same value and creates no new view model.
        val profileScreenViewModel = profileScreenViewModel

        // Each forward callback navigates to a bare route with no appended path segments, so the
        // target screens receive nothing through the path.
        ProfileScreen(
            viewModel = profileScreenViewModel,
            onBackPressed = {
                navigator.popBackStack()
            },
            navigateToVerifyResult = {
                navigator.navigate(ProfileNavGraph.VerifyResult.route)
            },
            navigateToOverview = {
                navigator.navigate(ProfileNavGraph.Overview.route)
            },
            navigateToPersonalInformation = {
                navigator.navigate(ProfileNavGraph.PersonalInformation.route)
            },
            navigateToEducationAdnTraining = {
                navigator.navigate(ProfileNavGraph.EducationAdnTraining.route)
            },
            navigateToEmployment = {
                navigator.navigate(ProfileNavGraph.Employment.route)
            },
            navigateToOtherDetails = {
                navigator.navigate(ProfileNavGraph.OtherDetails.route)
            },
            navigateToPackageList = {
                navigator.navigate(ProfileNavGraph.PackageList.route)
            },

        )

    }

}
