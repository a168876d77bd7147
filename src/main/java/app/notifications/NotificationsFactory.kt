/*
 * Creates the notification-related view models, passing each the repository it needs: the
 * notification repository for the list, and the Retrofit repository for the settings and FNS
 * screens.
 */
package app.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import app.data.NotificationRepository
import notifications.NotificationFnsViewModel
import notificationsettings.SettingNotificationViewModel

class NotificationsFactory(
        private val notificationRepository: NotificationRepository,
        private val repositoryRetrofit: RepositoryRetrofit
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are checked in order and the first assignable class wins. Any other class
        // throws. The cast is unchecked because each branch yields a concrete type.
        return when {
            modelClass.isAssignableFrom(NotificationsViewModel::class.java) -> NotificationsViewModel(notificationRepository)
            modelClass.isAssignableFrom(SettingNotificationViewModel::class.java) -> SettingNotificationViewModel(repositoryRetrofit)
            modelClass.isAssignableFrom(NotificationFnsViewModel::class.java) -> NotificationFnsViewModel(repositoryRetrofit)
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }

}
