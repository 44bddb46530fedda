/*
 * Declares the government-job destinations for details, organisation and organisation vacancy,
 * each with its own route.
 */
package navigation

sealed class GovtJobNavGraph(val route: String) {
    object GovtJobDetails : GovtJobNavGraph(route = "govt_job_details")
    object GovtJobOrg : GovtJobNavGraph(route = "govt_job_org")
    object GovtJobOrgVacancy : GovtJobNavGraph(route = "govt_job_org_vacancy")
}
