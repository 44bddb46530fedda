/*
 * Holds the org job screen's UI state: loading flags, an end-of-list flag, the loaded organisation
 * jobs and an optional error.
 */
package presentation.private_job.org

import common.utils.UiText

import domain.model.private_job.PrivateJobOrg

data class PrivateJobOrgState (
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val reachedToEnd: Boolean = false,
    val privateJobOrg: PrivateJobOrg = PrivateJobOrg(),
    val responseError: UiText? = null
)
