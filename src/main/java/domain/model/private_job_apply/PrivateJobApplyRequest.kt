/*
 * Carries a job application's target job id, salary strings and optional resume file.
 */
package domain.model.private_job_apply

import shared.SharedFile

data class PrivateJobApplyRequest(
    val jobId: Int = 0,
    val presentSalary: String = "",
    val expectedSalary: String = "",
    val resume: SharedFile? = null
)
