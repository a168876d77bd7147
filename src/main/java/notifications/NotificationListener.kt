/*
 * Callback contract letting the notification list report which notification was tapped.
 */
package notifications

import com.app.peshkariki.Model.responseRetrofit.Notifications

interface NotificationListener {
    fun onNotificationClick(notificationFns: Notifications)
}
