/*
 * Declares the resume destinations for all-jobs and personalised CVs, each holding a fixed route.
 */
package navigation

sealed class MyResumeNavGraph(val route: String) {
    object AllJobsCv : MyResumeNavGraph(route = "all_job_cv")
    object PersonalisedCv : MyResumeNavGraph(route = "personalised_cv")
}
