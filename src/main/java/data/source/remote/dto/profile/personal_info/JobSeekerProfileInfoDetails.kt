/*
 * Holds a job seeker's profile details as decoded from snake_case JSON by kotlinx.serialization.
 * Every property is nullable with a null default, so an absent key or an explicit JSON null both
 * decode to null instead of failing.
 */
package data.source.remote.dto.profile.personal_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobSeekerProfileInfoDetails(
    @SerialName("created_at")
    val createdAt: String ?= null,
    @SerialName("date_joined")
    val dateJoined: String?= null,
    @SerialName("id")
    val id: Int ?= null,
    @SerialName("is_active")
    val isActive: Boolean ?= null,
    @SerialName("last_updated")
    val lastUpdated: String?= null,
    @SerialName("notification_job_category")
    val notificationJobCategory: String?= null,
    @SerialName("notification_keyword")
    val notificationKeyword: String?= null,
    @SerialName("notification_location")
    val notificationLocation: String ?= null,
    @SerialName("notification_setting_keywords")
    val notificationSettingKeywords: String?= null,
    @SerialName("notification_job_grade")
    val notificationJobGrade: String?= null,
    @SerialName("preferred_employment_type")
    val preferredEmploymentType: Int?= null,
    @SerialName("preferred_job_type")
    val preferredJobType: Int?= null,
    @SerialName("profile_headline")
    val profileHeadline: String?= null,
    @SerialName("send_all_notification")
    val sendAllNotification: Boolean?= null,
    @SerialName("user_id")
    val userId: Int?= null
)
