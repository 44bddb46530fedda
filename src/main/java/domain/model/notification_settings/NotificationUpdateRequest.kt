/*
 * Holds the raw notification-settings form values that simplify() turns into a request field map.
 */
package domain.model.notification_settings

data class NotificationUpdateRequest(
    val sendAllNotification: Boolean,
    val notificationSettingKeywords: String,
    val notificationLocation: String,
    val password: String,
    val notificationJobCategory: String,
    val notificationKeyword: String,
    val notificationJobGrade: String
)
