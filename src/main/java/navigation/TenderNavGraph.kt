/*
 * Defines one navigation route, all_tender, as a sealed-class object.
 */
package navigation

sealed class TenderNavGraph(val route: String) {
    object AllTender : TenderNavGraph("all_tender")
}
