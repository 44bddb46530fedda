/*
 * Declares a single language destination whose fixed route is "language".
 */
package navigation

sealed class LanguageNavGraph(val route: String) {
    object Language : LanguageNavGraph(route = "language")
}
