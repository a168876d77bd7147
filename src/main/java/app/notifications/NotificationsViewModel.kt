/*
 * Keeps the notification list in a MutableStateFlow, loading pages from the repository and mapping
 * remote records to NotificationItem. It also removes items by position, both locally and through
 * the repository. All work runs on Dispatchers.IO in viewModelScope, and a failure is logged while
 * the state keeps its previous items.
 */
package app.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.peshkariki.Model.responseRetrofit.Notifications
import app.data.NotificationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import app.notification.model.NotificationItem

class NotificationsViewModel(
    private val repository: NotificationRepository
) : ViewModel() {

    /**
     * Starts from a default NotificationsState.
     */
    val notificationsState = MutableStateFlow(NotificationsState())

    init {
        // The first load uses page 0 with an empty list, so lastId is null and the result is
        // appended to nothing.
        loadNotifications()
    }

    private fun toNotifications(list: List<Notifications>): List<NotificationItem> {
        if (list.isEmpty()) return emptyList()
        return list.map { remoteNotification ->
            toNotification(remoteNotification)
        }
    }

    private fun toNotification(notifications: Notifications): NotificationItem {
        return NotificationItem(
            id = notifications.notificationId.toString(),
            title = notifications.title,
            message = notifications.message,
            createdDate = notifications.createdDate.toString(),
            link = notifications.link
        )
    }

    fun loadNotifications(page: Int = 0) {
        // Unless page 1 is requested, the id of the last loaded item is sent so the next items are appended
        val lastId = if (page != 1 && notificationsState.value.items.isNotEmpty()) {
            // Example: page 0 with items whose ids are "5" and "9" sends lastId 9 and appends the
            // reply; page 1 sends null and replaces the list.
            notificationsState.value.items.last().id.toLong()
        } else {
            null
        }

        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val remoteNotifications = repository.getNotifications(lastId)
                // A null list from the server is treated as empty, so nothing is appended.
                val notifications = toNotifications(remoteNotifications.notifications ?: emptyList())
                notificationsState.update { state ->
                    state.copy(
                        items = if (page != 1) state.items + notifications
                        else notifications
                    )
                }
            }.onFailure(ErrorLogger::log)
        }
    }

    fun removeNotification(position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // The position is read when the coroutine runs, and an out-of-range index throws
                // and is logged with nothing removed.
                val item = notificationsState.value.items[position]
                // List minus drops only the first equal item. The local removal happens before the
                // delete request, so a failed delete leaves the item gone locally and only logs
                // the error.
                notificationsState.update { it.copy(items = it.items - item) }
                repository.deleteNotification(item.id.toLong())
            }.onFailure(ErrorLogger::log)
        }
    }

}
