/*
 * Shows the More tab and translates each of its menu callbacks into navigation. Most entries push
 * a fixed route string onto the navigator, change password uses the route held by
 * AuthNavScreens.ChangePassword, and back pops the stack. The root-auth callback comes from
 * whoever creates this entry and is handed to MoreTab unchanged, so this class does not decide
 * what it does.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.AuthNavScreens
import presentation.home.tabs.more.MoreTab

internal class MoreEntry(
    private val navigator: Navigator,
    private val navigateToRootAuth: () -> Unit
) {
    @Composable
    operator fun invoke(it: BackStackEntry) {
        MoreTab(
            onBackPressed = { navigator.popBackStack() },
            navigateToNotice = {
                navigator.navigate(route = "notice_graph")
            },
            navigateToResultAndAdmit = {
                navigator.navigate(route = "result_and_graph")
            },
            navigateToChangePassword = {
                navigator.navigate(route = AuthNavScreens.ChangePassword.route)
            },
            navigateToLanguage = {
                navigator.navigate(route = "language_graph")
            },
            navigateToAboutUs = {
                navigator.navigate(route = "about_us_graph")
            },
            navigateToPrivacyPolicy = {
                navigator.navigate(route = "privacy_policy_graph")
            },
            navigateToTermsCondition = {
                navigator.navigate(route = "terms_condition_graph")
            },
            navigateToTrustAndSafety = {
                navigator.navigate(route = "trust_and_safety_graph")
            },
            navigateToFaq = {
                navigator.navigate(route = "faq_graph")
            },
            navigateToContactUs = {
                navigator.navigate(route = "contact_us_graph")
            },
            navigateToBlog = {
                navigator.navigate(route = "blog_graph")
            },
            navigateToAuth = {
                navigator.navigate(route = "auth_graph")
            },
            navigateToRootAuth = navigateToRootAuth,
            navigateToNotification = {
                navigator.navigate(route = "notification_graph")
            }
        )
    }
}
