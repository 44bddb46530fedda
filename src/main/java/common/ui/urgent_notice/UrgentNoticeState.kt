/*
 * Immutable snapshot of the urgent notice screen: the loading flag, the fetched notice, and the
 * error text.
 */
package common.ui.urgent_notice

import common.utils.UiText

import data.source.remote.dto.notice.UrgentNoticeDto

data class UrgentNoticeState(
    val isLoading: Boolean = false,
    val urgentNoticeDto: UrgentNoticeDto? = null,
    val responseError: UiText? = null,
)
