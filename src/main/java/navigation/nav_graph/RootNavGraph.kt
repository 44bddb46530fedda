/*
 * Builds the app's top-level Compose navigation as one NavHost on the root navigator, with home,
 * auth home, login, terms and contact-us destinations. Most scenes get their view model from Koin.
 * Screens receive lambdas that call navigate or popBackStack on that same navigator, so they never
 * build routes themselves. The login route carries an auth-state path segment, which its scene
 * parses back into an AuthState.
 */
package navigation.nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.NavHost
import moe.tlaster.precompose.navigation.Navigator
import models.enums.AuthState
import navigation.AuthNavScreens
import navigation.ContactUsGraph
import navigation.TermsConditionNavGraph
import navigation.nav_graph.home_screen_nav_graph.TermsConditionDestination
import presentation.auth.auth_home.AuthHomeScreen
import presentation.auth.auth_home.AuthHomeScreenViewModel
import presentation.auth.login.LoginScreen
import presentation.auth.login.LoginScreenViewModel
import presentation.contact_us.ContactUsScreen
import presentation.contact_us.ContactUsScreenViewModel
import presentation.home.HomeScreen

@Composable
fun RootNavGraph(
    rootNavigator: Navigator,
    initRoute: String
) {
    // The back stack begins at initRoute, which the caller picks and which must equal one of the
    // scene or group routes declared below.
    NavHost(
        navigator = rootNavigator,
        initialRoute = initRoute
    ) {
        scene("home_graph") {
            HomeScreen(
                navigateToRootAuth = {
                    rootNavigator.navigate("auth_graph_home")
                }
            )
        }
        scene("auth_graph_home") {
            val vm = koinViewModel(vmClass = AuthHomeScreenViewModel::class)
            // The chosen AuthState is appended as a path segment after the login route, which
            // fills the {authState} placeholder of the login scene.
            AuthHomeScreen(navigator = rootNavigator,
                navigateToAuth = { authState: AuthState ->
                    rootNavigator.navigate("${AuthNavScreens.Login.route}/$authState")
                },
                navigateToHomeScreen = {
                    rootNavigator.navigate("home_graph")
                },
                navigateToContactUsScreen = {
                    rootNavigator.navigate("contact_us_graph")
                },
                viewModel = vm
            )
        }
        scene(
            route = "${AuthNavScreens.Login.route}/{authState}",
        ) { backStackEntry ->
            val pathStr = backStackEntry.path
            // For a path such as login/LoginEmailOrPhone, index 1 holds the auth-state segment,
            // but only while the login route itself contains no slash.
            val pathSegments = pathStr.split("/")
            // "-" selects the default login mode; otherwise the segment is an AuthState name
            val authState = if (pathSegments[1] == "-") {
                AuthState.LoginEmailOrPhone
            } else {
                // first throws if no entry name equals the segment, so only "-" or an exact
                // AuthState entry name is accepted here.
                AuthState.entries.first {
                    it.name == pathSegments[1]
                }
            }
            val loginViewModel = koinViewModel(vmClass = LoginScreenViewModel::class)
            LoginScreen(
                navigateToPopBackStack = {
                    rootNavigator.popBackStack()
                },
                navigateToTermsCondition = {
                    rootNavigator.navigate("terms_condition_graph")
                },
                navigateToDashboard = {
                    rootNavigator.navigate("home_graph")
                },
                loginScreenViewModel = loginViewModel,
                authStateVal = authState
            )
        }
        // Login's terms link navigates here, so the root graph holds the terms scene as well.
        group("terms_condition_graph", TermsConditionNavGraph.TermsCondition.route) {
            scene(route = TermsConditionNavGraph.TermsCondition.route) {
                // TermsConditionDestination is built with the root navigator, and the result is
                // invoked with this scene's back-stack entry.
                TermsConditionDestination(rootNavigator)(it)
            }
        }
        // Auth home navigates to this group route, and the group forwards to its initial
        // contact-us scene.
        group("contact_us_graph", ContactUsGraph.ContactUs.route) {
            scene(route = ContactUsGraph.ContactUs.route) {
                val contactUsViewModel = koinViewModel(vmClass = ContactUsScreenViewModel::class)
                ContactUsScreen(
                    viewModel = contactUsViewModel,
                    onBackPressed = {
                        rootNavigator.popBackStack()
                    }
                )
            }
        }
    }
}
