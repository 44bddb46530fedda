/*
 * Reports an application outcome: reassignable per-field error messages plus overall success or
 * error messages.
 */
package domain.model.private_job_apply

import models.Message

data class PrivateJobApplyResponse(
    var presentSalaryErrorMsg: Message? = null,
    var expectedSalaryErrorMsg: Message? = null,
    var resumeErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? =null
)
