// Stands in for com.pellalix.kmpnotifier.notification.NotifierManager and PushNotifier of the push library (no registry serves com.pellalix): no push service, only a device token made on this device.
package com.pellalix.kmpnotifier.notification

import com.pellalix.kmpnotifier.notification.configuration.NotificationPlatformConfiguration
import java.util.UUID

/**
 * initialize makes this device's token (once per process) and tells the listeners registered at
 * that time, as a push service does with a new token; getToken hands it out.
 */
object NotifierManager {

    interface Listener {
        fun onNewToken(token: String) {}
    }

    private val listeners = mutableListOf<Listener>()
    private var token: String? = null

    fun initialize(configuration: NotificationPlatformConfiguration) {
        if (token != null) return
        val newToken = "device-" + UUID.randomUUID()
        token = newToken
        listeners.toList().forEach { it.onNewToken(newToken) }
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun getPushNotifier(): PushNotifier = PushNotifier

    object PushNotifier {
        suspend fun getToken(): String? = token
    }
}
