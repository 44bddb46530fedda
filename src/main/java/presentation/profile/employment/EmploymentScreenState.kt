package presentation.profile.employment

import common.utils.UiText

import data.source.remote.dto.industry_type.IndustryType

import domain.model.profile.employment.AddNewExperienceUpdateResponse
import domain.model.profile.employment.Experience

/**
 * Data class representing the state of the EmploymentScreen.
 *
 * @param companyName The name of the company.
 * @param department The department of the job.
 * @param expDescription The description of the experience.
 * @param expTitle The title of the experience.
 * @param selectedExperienceId The ID of the selected experience item.
 * @param industryTypeId The ID of the selected industry type.
 * @param jobLocation The job location.
 * @param startingDate The starting date of the experience.
 * @param endingDate The ending date of the experience.
 * @param isRunning Indicates if the experience is currently running.
 * @param allExperience The list of all experience items.
 * @param allIndustryType The list of all industry types.
 * @param isLoadingIndustryType Indicates if the industry types are being loaded.
 * @param isLoadingExperiences Indicates if the experience items are being loaded.
 * @param isLoadingAddNew Indicates if a new experience is being added.
 * @param isLoadingUpdate Indicates if an experience item is being updated.
 * @param isLoadingDelete Indicates if an experience item is being deleted.
 * @param addOrUpdateExperienceResponse The response when adding or updating an experience item.
 * @param showPasswordDialog Indicates whether the password dialog is shown.
 * @param password The password entered by the user.
 * @param error The error message received from the response.
 */
data class EmploymentScreenState(
    val companyName: String = "",
    val department: String = "",
    val expDescription: String = "",
    val expTitle: String = "",
    val selectedExperienceId: Int? = null,
    val industryTypeId: Int = -1,
    val jobLocation: String = "",
    val startingDate: String = "",
    val endingDate: String = "",
    val isRunning: Boolean = false,
    val allExperience: List<Experience> = emptyList(),
    val allIndustryType: List<IndustryType> = emptyList(),
    val isLoadingIndustryType: Boolean = false,
    val isLoadingExperiences: Boolean = false,
    val isLoadingAddNew: Boolean = false,
    val isLoadingUpdate: Boolean = false,
    val isLoadingDelete: Boolean = false,
    val addOrUpdateExperienceResponse: AddNewExperienceUpdateResponse? = null,
    val showPasswordDialog: Boolean = false,
    val password: String? = null,
    val error: UiText? = null,
)
