/*
 * Holds the notification settings screen's state as one immutable value: chosen keywords,
 * locations, category ids and keywords, grades, a per-field error message, the password dialog
 * input, the fetched profile and category data, and the update response or error. By default all
 * notifications are selected, every list is empty and nothing is loading.
 */
package presentation.notification_settings

import common.utils.UiText
import data.source.remote.dto.CommonResponse
import data.source.remote.dto.profile.personal_info.JobSeekerProfileInfoDto
import data.source.remote.dto.profile.personal_info.JobUtilitiesCategoriesDto
import models.Message

/**
 * Each request has its own loading flag, so several can be true at once; nullable fields stay null
 * until a result or error is stored.
 */
data class NotificationSettingsScreenState(
    val isAllNotificationSelect: Boolean = true,
    val keywords: List<String> = emptyList(),
    val locations: List<String> = emptyList(),
    val categoryId: List<String> = emptyList(),
    val categoryKeyword: List<String> = emptyList(),
    val grades: List<String> = emptyList(),
    val isLoadingGetInfo: Boolean = false,
    val isLoadingGetUtilities: Boolean = false,

    val isLoadingUpdateSettings: Boolean = false,

    // error msg
    val keywordErrorMsg: Message? = null,
    val locationErrorMsg: Message? = null,
    val categoryErrorMsg: Message? = null,
    val gradeErrorMsg: Message? = null,

    val showPasswordDialog: Boolean = false,
    val password: String? = null,


    val jobSeekerProfileInfoDto: JobSeekerProfileInfoDto? = null,
    val jobUtilitiesCategoriesDto: JobUtilitiesCategoriesDto? = null,

    val notificationUpdateResponse: CommonResponse? = null,

    val responseError: UiText? = null,
)
