package data.source.remote.dto.govt_job_org

import domain.model.home.GovtJobOrg

/**
 * Maps the response to the domain model: a null count becomes 0 and a null list becomes empty.
 */
fun GovtJobOrgDto.toGovtJobOrg() = GovtJobOrg(
    count ?: 0,
    govtOrgJobs ?: emptyList()
)
