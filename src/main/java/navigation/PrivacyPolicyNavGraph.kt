/*
 * Declares a single privacy-policy destination whose fixed route is "privacy_policy".
 */
package navigation

sealed class PrivacyPolicyNavGraph(val route: String) {
    object PrivacyPolicy : PrivacyPolicyNavGraph(route = "privacy_policy")
}
