/*
 * Immutable snapshot of the recruiter job screen: which recruiter is shown, loading flag, fetched
 * jobs and last error.
 */
package presentation.private_job.jobs_by_recruiter

import common.utils.UiText

import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob

data class JobsByRecruiterScreenState(
    val recruiterId: Int? = null,
    val isLoadingJobList: Boolean = false,
    val privateJobList: List<PrivateJob> = emptyList(),
    val responseError: UiText? = null,
)
