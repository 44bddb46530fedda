/*
 * Immutable snapshot that the view model replaces with copy; the defaults mean loading, with no
 * jobs and no error.
 */
package presentation.home.tabs.hot_jobs

import common.utils.UiText
import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob

data class HotJobsTabState(
    val isLoading: Boolean = true,
    val privateJobList: List<PrivateJob> = emptyList(),
    val responseError: UiText? = null
)
