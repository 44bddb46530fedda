/*
 * Holds the state of the organization's job list: the org id, the loading flag, the fetched jobs,
 * and an optional error.
 */
package presentation.govt_jobs.org_jobs

import common.utils.UiText

import data.source.remote.dto.govt_job_org.org_jobs.GovtJob

data class OrgJobsState(
      val orgId: Int? = null,
      val isLoading:Boolean = false,
      val jobList: List<GovtJob> = emptyList(),
      val responseError: UiText? = null
)
