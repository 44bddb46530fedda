/*
 * Holds an immutable snapshot of result verification: loading flags for education data and
 * verification, plus the request, response and error.
 */
package presentation.verify_result

import common.utils.UiText
import data.source.remote.dto.education.JobSeekerEducations
import data.source.remote.dto.verify_result.VerifyResultDto
import domain.model.verify_result.VerifyResultRequest

/**
 * Every field has a default, so a no-argument call gives the initial state.
 */
data class VerifyResultState(
    val isLoadingUpdateEducationUtils: Boolean = false,
    val educationUtils: JobSeekerEducations? = null,

    val isLoadingVerifyResult: Boolean = false,
    val verifyResultRequest: VerifyResultRequest = VerifyResultRequest(),
    val verifyResultResponse: VerifyResultDto = VerifyResultDto(),
    val responseError: UiText? = null
)
