/*
 * Sealed set of notification screen states: loading, a loaded notification list, or an error
 * message.
 */
package notifications

import com.app.peshkariki.Model.responseRetrofit.Notifications
import app.ui.ArgsMarker

sealed class NotificationFnsState : ArgsMarker {
    object LoadingState : NotificationFnsState()
    data class SuccessLoading (val notificationFns: List<Notifications>) : NotificationFnsState()
    data class ErrorLoading(val message: String) : NotificationFnsState()
}
