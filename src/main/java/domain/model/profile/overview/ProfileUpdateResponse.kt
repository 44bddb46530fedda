/*
 * Holds the outcome of a profile update: an optional status code, an optional Message for each
 * field that failed, general success or error messages, an optional token and an OTP-send flag.
 */
package domain.model.profile.overview

import models.Message

/**
 * Every field has a default, so an empty instance carries no messages but still has
 * isOtpSendFailed set to true. The status code and the per-field messages are var and can be set
 * after construction.
 */
data class ProfileUpdateResponse(
    var statusCode: Int? = null,

    var nameErrorMsg: Message? = null,
    var nameBanglaErrorMsg: Message? = null,
    var emailErrorMsg: Message? = null,
    var phoneErrorMsg: Message? = null,
    var otpErrorMsg: Message? = null,

    var careerObjectiveErrorMsg: Message? = null,
    var careerSummaryErrorMsg: Message? = null,
    var profileHeadlineErrorMsg: Message? = null,
    var videoResumeErrorMsg: Message? = null,
    var jobTypeErrorMsg: Message? = null,
    var employmentErrorMsg: Message? = null,

    var imageErrorMsg: Message? = null,
    var signatureErrorMsg: Message? = null,

    val successMsg: Message? = null,
    val errorMsg: Message? = null,

    val token: String? = null,
    val isOtpSendFailed: Boolean = true
)
