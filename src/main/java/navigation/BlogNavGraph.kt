/*
 * Declares a single blog destination whose fixed route is "blog".
 */
package navigation

sealed class BlogNavGraph(val route: String) {
    object Blog : BlogNavGraph(route = "blog")
}
