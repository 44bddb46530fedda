/*
 * Declares a single about-us destination whose route string is "about_us_job".
 */
package navigation

sealed class AboutUsNavGraph(val route: String) {
    object AboutUs : AboutUsNavGraph(route = "about_us_job")
}
