/*
 * Holds one immutable UI snapshot of applied government jobs: loading flags, end-of-list flag,
 * loaded jobs and an optional error.
 */
package presentation.applied_job.govt_job

import common.utils.UiText
import data.source.remote.dto.applied_job.govt.GetGovtAppliedJobDto

data class AppliedGovtJobState(val isLoading: Boolean = false,val isLoadingMore: Boolean = false, val reachedToEnd: Boolean = false, val appliedJobDto: GetGovtAppliedJobDto = GetGovtAppliedJobDto(), val responseError: UiText? = null)
