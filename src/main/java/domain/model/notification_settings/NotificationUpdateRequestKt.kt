/*
 * Flattens a NotificationUpdateRequest into a string map of form fields, using the
 * sendAllNotification flag to choose a short form with only the flag and password, or a detailed
 * custom form.
 */
@file:JvmName("NotificationUpdateRequestKt")

package domain.model.notification_settings

import java.util.HashMap

fun NotificationUpdateRequest.simplify(): HashMap<String, String> =
    if (sendAllNotification) allNotification() else customNotification()

private fun NotificationUpdateRequest.allNotification(): HashMap<String, String> = hashMapOf(
    "send_all_notification" to "YES",
    "password" to password
)

private fun NotificationUpdateRequest.customNotification(): HashMap<String, String> {
    // In notificationKeyword, ",," is replaced left to right without overlap, so "a,,b" becomes
    // "a,b" but ",,," becomes ",,".
    return hashMapOf(
        "send_all_notification" to "NO",
        "notification_setting_keywords" to notificationSettingKeywords,
        "password" to password,
        "notification_job_category" to notificationJobCategory,
        "notification_keyword" to notificationKeyword.replace(",,", ",")
    ).apply {
        // Location and job grade are left out of the map when empty instead of being sent as empty
        // strings.
        if (notificationLocation.isNotEmpty()) put("notification_location", notificationLocation)
        if (notificationJobGrade.isNotEmpty()) put("notification_job_grade", notificationJobGrade)
    }
}
