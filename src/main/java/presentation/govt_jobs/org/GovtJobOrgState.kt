/*
 * Holds the UI state for an organization screen: loading, load-more and end-of-list flags, the
 * loaded org, and an optional error.
 */
package presentation.govt_jobs.org

import common.utils.UiText

import domain.model.home.GovtJobOrg

data class GovtJobOrgState(
      val isLoading: Boolean = false,
      val isLoadingMore: Boolean = false,
      val reachedToEnd:Boolean = false,
      val govtJobOrg: GovtJobOrg = GovtJobOrg(),
      val responseError: UiText? = null,

)
