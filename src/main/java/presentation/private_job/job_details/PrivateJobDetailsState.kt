/*
 * Immutable snapshot of the job details screen, holding the requested id, loading flag, loaded
 * details, error text and follow flag.
 */
package presentation.private_job.job_details

import common.utils.UiText

import data.source.remote.dto.private_job.job_details.Details

data class PrivateJobDetailsState(
    val jobId: Int? = null,
    val isLoading: Boolean = false,
    val details: Details? = null,
    val responseError: UiText? = null,
    val followThisCompany: Boolean = false
)
