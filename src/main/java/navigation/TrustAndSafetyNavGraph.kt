/*
 * Defines one navigation route, trust_and_safety, as a sealed-class object.
 */
package navigation

sealed class TrustAndSafetyNavGraph(val route: String) {
    object TrustAndSafety : TrustAndSafetyNavGraph("trust_and_safety")
}
