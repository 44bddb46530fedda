/*
 * Declares a single notification-settings destination with a fixed route string.
 */
package navigation

sealed class NotificationNavGraph(val route: String) {
    object NotificationSettings : NotificationNavGraph(route = "notification_settings")
}
