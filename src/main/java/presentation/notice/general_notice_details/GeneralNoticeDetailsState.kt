/*
 * Immutable snapshot of a general notice details screen: requested id, loading flag, fetched
 * details and error text.
 */
package presentation.notice.general_notice_details

import common.utils.UiText
import data.source.remote.dto.notice.GeneralNoticeDetailsDto

data class GeneralNoticeDetailsState(
    val noticeId : Int = 0,
    val isLoading : Boolean = false,
    val generalNoticeDetailsDto: GeneralNoticeDetailsDto? = null,
    val responseErrorGeneralNotice: UiText? = null,
)
