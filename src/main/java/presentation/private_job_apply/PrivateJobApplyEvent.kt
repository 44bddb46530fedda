/*
 * User actions on the job application screen: OTP submit, resume file selection (nullable) and
 * salary text edits.
 */
package presentation.private_job_apply

import shared.SharedFile

sealed class PrivateJobApplyEvent {

    object VerifyOtpSubmit : PrivateJobApplyEvent()

    data class ResumeChanged(val sharedFile: SharedFile?) : PrivateJobApplyEvent()

    data class ExpectedSalaryChanged(val salary: String) : PrivateJobApplyEvent()

    data class PresentSalaryChanged(val salary: String) : PrivateJobApplyEvent()

}
