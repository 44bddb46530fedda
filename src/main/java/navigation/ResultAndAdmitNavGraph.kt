/*
 * Declares a single result-and-admit destination with a fixed route string.
 */
package navigation

sealed class ResultAndAdmitNavGraph(val route: String) {
    object ResultAndAdmit : ResultAndAdmitNavGraph(route = "result_and_admit")
}
