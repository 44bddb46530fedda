/*
 * Immutable snapshot of the personalised CV screen: two separate loading flags, the chosen resume
 * file, fetched details, and a success message or an error.
 */
package presentation.my_resume.personalised_cv

import common.utils.UiText
import data.source.remote.dto.job_seeker_public_details.Details
import models.Message
import shared.SharedFile

data class PersonalisedCvScreenState(
    val isLoadingDetails: Boolean = false,
    val isLoadingOnSaveChange: Boolean = false,
    val resumeFile: SharedFile? = null,
    val details: Details? = null,
    val responseMsg: Message? = null,
    val responseError: UiText? = null,
)
