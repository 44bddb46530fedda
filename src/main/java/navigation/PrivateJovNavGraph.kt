/*
 * Lists the private-job destinations, covering categories, jobs by category, organisation vacancy,
 * details and apply. Each is an object holding a fixed route string that is read through route.
 */
package navigation

sealed class PrivateJovNavGraph(val route: String) {
    object PrivateJobApply : PrivateJovNavGraph(route = "private_job_apply")
    object PrivateJobCategory : PrivateJovNavGraph(route = "private_job_category")
    object PrivateJobDetails : PrivateJovNavGraph(route = "private_job_details")
    object PrivateJobOrgVacancy : PrivateJovNavGraph(route = "private_job_org_vacancy")
    object PrivateJobsByCategory : PrivateJovNavGraph(route = "private_jobs_by_category")
}
