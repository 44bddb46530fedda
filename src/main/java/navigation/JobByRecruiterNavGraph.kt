/*
 * Declares a single job-by-recruiter destination with a fixed route string.
 */
package navigation

sealed class JobByRecruiterNavGraph(val route: String) {
    object JobByRecruiter : JobByRecruiterNavGraph(route = "job_by_recruiter")
}
