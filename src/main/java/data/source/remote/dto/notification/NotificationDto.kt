/*
 * Models a notification response body for kotlinx.serialization, with every field nullable.
 */
package data.source.remote.dto.notification

import kotlinx.serialization.Serializable
import models.Message

/**
 * Each field defaults to null, so a payload that omits a key still decodes.
 */
@Serializable
data class NotificationDto(
    val count: Int? = null,
    val message: Message? = null,
    val notifications: List<Notification>? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
