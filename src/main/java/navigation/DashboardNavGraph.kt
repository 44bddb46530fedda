/*
 * Declares a single dashboard destination whose fixed route is "dashboard".
 */
package navigation

sealed class DashboardNavGraph(val route: String) {
    object Dashboard : DashboardNavGraph(route = "dashboard")
}
