// Stands in for com.pellalix.kmpnotifier.notification.configuration.NotificationPlatformConfiguration of the push library (no registry serves com.pellalix).
package com.pellalix.kmpnotifier.notification.configuration

sealed interface NotificationPlatformConfiguration {
    class Android(
        val notificationIconResId: Int,
        val showPushNotification: Boolean = true,
    ) : NotificationPlatformConfiguration
}
