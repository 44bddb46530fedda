/*
 * Defines one navigation route, terms_and_condition, as a sealed-class object.
 */
package navigation

sealed class TermsConditionNavGraph(val route: String) {
    object TermsCondition : TermsConditionNavGraph("terms_and_condition")
}
