/*
 * Immutable screen state, replaced as a whole through copy by the view model.
 */
package presentation.my_resume.all_job_cv

import common.utils.UiText
import data.source.remote.dto.job_seeker_public_details.Details

data class AllJobsCvState(
    val loading: Boolean = false,
    val loadingCv: Boolean = false,
    val details: Details? = null,
    val responseError: UiText? = null
)
