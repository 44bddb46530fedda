/*
 * Screen state for a private job application: loading flag, request, server response and an
 * optional error message shown to the user.
 */
package presentation.private_job_apply

import common.utils.UiText
import domain.model.private_job_apply.PrivateJobApplyRequest
import domain.model.private_job_apply.PrivateJobApplyResponse

data class PrivateJobApplyState(
    val isLoading: Boolean = false,
    val privateJobApplyRequest: PrivateJobApplyRequest = PrivateJobApplyRequest(),
    val privateJobApplyResponse: PrivateJobApplyResponse = PrivateJobApplyResponse(),
    val responseError: UiText? = null
)
