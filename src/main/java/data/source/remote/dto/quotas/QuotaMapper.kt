/*
 * Converts a QuotasDto into AllQuotas, passing an empty list when quotas is null.
 */
package data.source.remote.dto.quotas

import domain.model.profile.personal_information.AllQuotas

fun QuotasDto.toAllQuota() : AllQuotas {
    return AllQuotas(quotas.orEmpty())
}
