/*
 * Pairs a count with a reassignable PrivateJob list; count is not derived from the list.
 */
package domain.model.private_job

import data.source.remote.dto.private_job_org.PrivateJob

data class PrivateJobOrg(
    val count: Int = 0,
    var privateOrgJobs: List<PrivateJob> = emptyList()
)
