/*
 * Declares a single FAQ destination whose fixed route is "faq".
 */
package navigation

sealed class FaqNavGraph(val route: String) {
    object Faq : FaqNavGraph(route = "faq")
}
