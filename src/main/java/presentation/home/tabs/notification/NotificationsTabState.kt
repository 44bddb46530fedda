/*
 * Immutable notifications tab state; the default starts loading, with no items, a count of zero
 * and no error.
 */
package presentation.home.tabs.notification

import common.utils.UiText
import data.source.remote.dto.notification.Notification

data class NotificationsTabState(
    val isLoading: Boolean = true,
    val isLoadMore: Boolean = false,

    val notificationCount: Int = 0,
    val notificationList: List<Notification> = emptyList(),
    val responseError: UiText? = null,
)
