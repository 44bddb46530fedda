/*
 * Holds the screen state for two paged notice lists. Each list has its own first-load and
 * load-more flags, loaded data, end-of-list flag and error message.
 */
package presentation.notice

import common.utils.UiText
import data.source.remote.dto.notice.GeneralNoticeDto
import data.source.remote.dto.notice.GovtJobNoticeDto

/**
 * Immutable; holders update it by replacing it through copy.
 */
data class NoticeState(
    val isLoadingGeneralNotice: Boolean = false,
    val isLoadingGeneralNoticeMore: Boolean = false,
    val generalNoticeDto : GeneralNoticeDto? = null,
    val reachedToEndGeneralNotice: Boolean = false,
    val isLoadingGovtJobNotice: Boolean = false,
    val isLoadingGovtJobNoticeMore: Boolean = false,
    val govtJobNoticeDto : GovtJobNoticeDto? = null,
    val reachedToEndGovtJobNotice: Boolean = false,
    val responseErrorGeneralNotice : UiText? = null,
    val responseErrorGovtJobNotice : UiText? = null,
)
