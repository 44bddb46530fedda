/*
 * Declares two applied-job destinations, each holding a fixed route string.
 */
package navigation

sealed class AppliedJobNavGraph(val route: String) {
    object AppliedJob : AppliedJobNavGraph(route = "applied_job")
    object AppliedJobGovt : AppliedJobNavGraph(route = "applied_job_govt")
}
