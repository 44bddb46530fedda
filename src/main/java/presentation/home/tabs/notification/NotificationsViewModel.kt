/*
 * Loads notifications page by page and exposes them as Compose state. Construction starts the
 * first fetch. pageRefresh resets to the default state and page 1. getMoreNotification advances
 * the page only when no load is running and fewer items are held than the reported total. Each
 * fetch cancels the previous collection job, so only the latest request updates state. Page 1
 * replaces the list and later pages append to it.
 */
package presentation.home.tabs.notification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import domain.usecase.notification.GetNotificationListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class NotificationsViewModel(
    private val getNotificationListUseCase: GetNotificationListUseCase,
) : ViewModel() {

    private var _state: MutableState<NotificationsTabState> = mutableStateOf(NotificationsTabState())
    val state: State<NotificationsTabState> = _state
    private var page = 1

    private var job: Job? = null



    init {
        getNotifications()
    }


    fun pageRefresh() {
        _state.value = NotificationsTabState()
        page = 1
        getNotifications()
    }

    fun getMoreNotification() {
        // For example, with a count of 45 and 20 items held, page becomes 2 and loading proceeds;
        // at 45 of 45 nothing happens.
        if (_state.value.isLoading.not() && _state.value.isLoadMore.not() && _state.value.notificationList.size < _state.value.notificationCount) {
            page++
            getNotifications()
        }
    }


    private fun getNotifications() {
        // An empty list always restarts from page 1, whatever the counter says.
        if (_state.value.notificationList.isEmpty())
            page = 1

        job?.cancel()
        // The page is captured so the collector uses this request's page even if the counter
        // changes later.
        val requestPage = page
        job = getNotificationListUseCase(
            page = requestPage,
        ).onEach { resource ->
            when (resource) {
                is Resource.Loading -> _state.value = _state.value.copy(
                    isLoading = requestPage == 1,
                    isLoadMore = requestPage > 1
                )
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLoading = false,
                        isLoadMore = false,
                        notificationCount = resource.data?.count ?: 0,
                        notificationList = if (requestPage > 1) _state.value.notificationList + (resource.data?.notifications
                            ?: emptyList()) else resource.data?.notifications ?: emptyList()
                    )
                }
                is Resource.Error -> {
                    // Rolls back the counter so the next getMoreNotification retries the same
                    // page.
                    if (requestPage > 1) page = requestPage - 1
                    _state.value = _state.value.copy(
                        isLoading = false,
                        isLoadMore = false,
                        responseError = resource.message
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

}
