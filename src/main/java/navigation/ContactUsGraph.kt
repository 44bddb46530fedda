/*
 * Declares a single contact-us destination whose fixed route is "contact_us".
 */
package navigation

sealed class ContactUsGraph(val route: String) {
    object ContactUs : ContactUsGraph(route = "contact_us")
}
