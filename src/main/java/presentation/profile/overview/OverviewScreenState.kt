/*
 * Holds the immutable state of a profile overview editing screen: form text, picked files,
 * selection indices, loading flags, dialog visibility, server responses and an error. Every field
 * has a default, so a blank state needs no arguments, and as a data class it is changed through
 * copy.
 */
package presentation.profile.overview

import common.utils.UiText
import data.source.remote.dto.CommonResponse
import domain.model.profile.overview.ProfileUpdateResponse
import shared.SharedFile

/**
 * jobType and employmentType start at -1 rather than a real choice, file fields start null and
 * strings empty; the server video URL is kept apart from a newly picked videoResume and the
 * removedVideoFile flag.
 */
data class OverviewScreenState(
    val name: String = "",
    val nameBangla: String = "",
    val email: String = "",
    val phone: String = "",
    val confirmPassword: String = "",
    val signature: SharedFile? = null,
    val image: SharedFile? = null,
    val careerObjective: String = "",
    val careerSummary: String = "",
    val otp: String = "",
    val profileHeadline: String = "",
    val videoResumeUrlFromServer: String = "",
    val videoResume: SharedFile? = null,
    val removedVideoFile: Boolean = false,
    val jobType: Int = -1,
    val employmentType: Int = -1,
    val profileImagePath: String = "",
    val signatureImagePath: String = "",
    val showOtpField: Boolean = false,
    val deleteSelectedFile: Boolean = false,

    // Loading states
    val isLoading: Boolean = false,
    val isOtpLoading: Boolean = false,
    val isPasswordDialogLoading: Boolean = false,
    // model

    val profileUpdateResponse: ProfileUpdateResponse = ProfileUpdateResponse(),

    // state show hide
    val showPasswordDialog: Boolean = false,

    val password: String? = null,
    val isLoadingEmailVerifyUrlSend: Boolean = false,

    val emailVerifyUrlSendResponse: CommonResponse? = null,
    val error: UiText? = null,
    val isSuccess: Boolean = false,
)
