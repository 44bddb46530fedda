/*
 * Holds what the profile screen shows: a loading flag, profile details and an optional error
 * message.
 */
package presentation.profile

import common.utils.UiText
import domain.model.profile.overview.JobSeekerProfileDetails

data class ProfileScreenState(
    val isLoadingDetails:Boolean = false,
    val jobSeekerProfileDetails:JobSeekerProfileDetails = JobSeekerProfileDetails(),
    val responseError: UiText? = null
)
