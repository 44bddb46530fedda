/*
 * Immutable snapshot of the job details screen, replaced through copy on every ViewModel update.
 */
package presentation.govt_jobs.job_details

import common.utils.UiText
import data.source.remote.dto.govt_job_org.job_details.Details

data class GovtJobDetailsState(
    val jobId: Int? = null,
    val isLoading: Boolean = false,
    val details: Details? = null,
    val responseError: UiText? = null,

    )
