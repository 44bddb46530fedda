/*
 * Immutable UI snapshot for the private job category screen; the defaults describe the state
 * before any load.
 */
package presentation.private_job.category

import common.utils.UiText

import domain.model.private_job.PrivateJobCategory

data class PrivateJobCategoryState(
    val isLoadingPrivateJobCategoryList: Boolean = false,
    val privateJobCategory: List<PrivateJobCategory> = emptyList(),
    val responseError: UiText? = null,
)
