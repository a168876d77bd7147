package app.data

import app.api.ApiService
import com.app.peshkariki.Model.responseRetrofit.ResponseNotifications

/**
 * The news pushes kept on the server: pages of them, newest first, and their removal.
 */
class NotificationRepository(private val apiService: ApiService) {

    /** The page after the notification with lastId, or the first page when it is null. */
    suspend fun getNotifications(lastId: Long?): ResponseNotifications = apiService.getNotifications(lastId)

    /**
     * The server's reply is dropped; a failing call throws to the caller, since nothing is caught.
     */
    suspend fun deleteNotification(id: Long) {
        apiService.removeNotification(id)
    }
}
