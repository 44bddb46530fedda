/*
 * Turns the create reply into the domain result, pulling per-field input errors and status-checked
 * messages out of it.
 */
package data.source.remote.dto.private_job_apply

import common.utils.ResponseMessage
import domain.model.private_job_apply.PrivateJobApplyResponse

fun PrivateJobApplyCreateResponse.toPrivateJobApplyResponse(): PrivateJobApplyResponse {
    // Arguments are positional, so their order must match PrivateJobApplyResponse's constructor:
    // three field errors, then messages checked against 201 and 400.
    return PrivateJobApplyResponse(
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("present_salary")),
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("expected_salary")),
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("resume")),
        ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(201)),
        ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(400))
    )
}
