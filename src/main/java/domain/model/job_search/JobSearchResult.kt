/*
 * Holds a mutable search result count plus separate private and government job lists, all empty or
 * zero by default.
 */
package domain.model.job_search

import data.source.remote.dto.job_search.GovtJobSearchItem
import data.source.remote.dto.job_search.PrivateJob

data class JobSearchResult(
    var count: Int = 0,
    var privateJobs: List<PrivateJob> = emptyList(),
    var govtJobs: List<GovtJobSearchItem> = emptyList(),
)
