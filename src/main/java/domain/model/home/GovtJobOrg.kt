/*
 * Holds a government job count alongside the list of government organisation jobs.
 */
package domain.model.home

import data.source.remote.dto.govt_job_org.GovtOrgJob

data class GovtJobOrg(
    val count: Int = 0,
    var govtOrgJobs: List<GovtOrgJob> = emptyList(),
)
