/*
 * Describes the home screen entries as a closed set of objects. Each object pairs a route and a
 * display title with two generated drawable resources: a normal icon and a focused one. Being
 * sealed, the set is fixed at compile time, so a when over HomeNavScreens can cover every entry
 * without an else branch.
 */
package navigation

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.logo
import dorronix.composeapp.generated.resources.tab_home
import dorronix.composeapp.generated.resources.tab_selected_home
import dorronix.composeapp.generated.resources.tab_hot_jobs
import dorronix.composeapp.generated.resources.tab_selected_hot_jobs
import dorronix.composeapp.generated.resources.tab_more
import dorronix.composeapp.generated.resources.tab_selected_more
import dorronix.composeapp.generated.resources.tab_notifications
import dorronix.composeapp.generated.resources.tab_selected_notifications

import org.jetbrains.compose.resources.DrawableResource

/**
 * route identifies the screen and title is its label. icon and iconFocused come from the generated
 * Res.drawable set, and each tab entry pairs a tab_ drawable with its tab_selected_ counterpart.
 */
sealed class HomeNavScreens( val route: String, val title: String, val icon: DrawableResource,val iconFocused: DrawableResource) {
    /**
     * Uses the same logo drawable for both icon and iconFocused. The other four entries each have
     * a distinct selected drawable.
     */
    object AdvancedSearch : HomeNavScreens("Advanced_Search", "Advanced Search", Res.drawable.logo, Res.drawable.logo)
    object Home : HomeNavScreens("Home", "Home", Res.drawable.tab_home, Res.drawable.tab_selected_home)
    object HotJobs : HomeNavScreens("Hot_Jobs", "Hot Jobs", Res.drawable.tab_hot_jobs, Res.drawable.tab_selected_hot_jobs)
    object More : HomeNavScreens("More", "More", Res.drawable.tab_more, Res.drawable.tab_selected_more)
    object Notification : HomeNavScreens("Notification", "Notification", Res.drawable.tab_notifications, Res.drawable.tab_selected_notifications)
}
