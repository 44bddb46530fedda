/*
 * Holds the screen's state: a loading flag, the fetched private jobs, and an optional error
 * message.
 */
package presentation.private_job.jobs_by_category

import common.utils.UiText

import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob

data class PrivateJobsByCategoryState(
    val isLoadingJobList: Boolean = false,
    val privateJobList: List<PrivateJob> = emptyList(),
    val responseError: UiText? = null
)
