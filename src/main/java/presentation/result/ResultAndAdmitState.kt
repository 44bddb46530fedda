/*
 * Holds the screen state for two separately paged lists, results and admit cards, each with its
 * own first-page and next-page loading flags, loaded data, end-of-list flag and error text.
 */
package presentation.result

import common.utils.UiText
import data.source.remote.dto.admit_card.GovtJobAdmitCardDto
import data.source.remote.dto.result.GovtJobResultDto

data class ResultAndAdmitState(
    val isLoadingResult : Boolean = false,
    val isLoadingResultMore : Boolean = false,
    val govtJobResultDto: GovtJobResultDto? = null,
    val reachedToEndResult : Boolean = false,

    val isLoadingAdmitCard : Boolean = false,
    val isLoadingAdmitCardMore : Boolean = false,
    val govtJobAdmitCardDto: GovtJobAdmitCardDto? = null,
    val reachedToEndAdmitCard : Boolean = false,

    val responseErrorResult : UiText?= null,
    val responseErrorAdmit : UiText?= null,
)
