/*
 * Wraps a list of quotas, defaulting to an empty list.
 */
package domain.model.profile.personal_information

import data.source.remote.dto.quotas.Quota

data class AllQuotas (
    val quotas:List<Quota> = emptyList()
)
