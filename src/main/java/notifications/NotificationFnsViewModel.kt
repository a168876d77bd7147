/*
 * Loads the notification list from the repository and publishes it as a NotificationFnsState
 * through the base view model's state, starting the first load as soon as the view model is built.
 * Each action first sets the loading state, calls the repository inside viewModelScope, then
 * switches to the main dispatcher to map the result status onto a state. Marking one or all
 * notifications as read does not change the list locally; on success it calls fetchNotifications,
 * so the screen shows loading and then a freshly fetched list. Exceptions are only logged, and the
 * state stays at whatever was last set.
 */
package notifications

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.responseRetrofit.Notifications
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.BaseViewModel
import app.logging.ErrorLogger

class NotificationFnsViewModel(private val repository: RepositoryRetrofit) : BaseViewModel<NotificationFnsState>(NotificationFnsState.LoadingState){
    init {
        // Runs from the constructor, so loading begins before any observer subscribes.
        fetchNotifications()
    }

    private fun fetchNotifications() {
        state.value = NotificationFnsState.LoadingState
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getNotificationFns()

                // The repository call ran on the IO dispatcher, and the state is written only
                // after switching back to the main dispatcher.
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        ResultStatus.SUCCESS -> {
                            // A successful result carries a map whose "notificationFns" key holds
                            // the list; if a cast fails, the exception goes to the catch below.
                            val data = result.data as HashMap<Any, Any>
                            val notifications = data["notificationFns"] as List<Notifications>

                            state.value = NotificationFnsState.SuccessLoading(notifications)
                        }
                        ResultStatus.ERROR -> state.value = result.message?.let {
                            NotificationFnsState.ErrorLoading(message = it)
                        }
                        // No connection and fatal errors get fixed user-facing messages instead of
                        // any message from the repository.
                        ResultStatus.NO_CONNECTING -> state.value = NotificationFnsState.ErrorLoading("Отсутствует интернет")
                        ResultStatus.FATAL_ERROR -> state.value = NotificationFnsState.ErrorLoading("Произошла ошибка. Попробуйте позже или обратитесь в службу поддержки")
                    }
                }

            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun readAllNotifications() {
        state.value = NotificationFnsState.LoadingState
        viewModelScope.launch {
            try {
                val response = repository.readAllNotification()
                withContext(Dispatchers.Main) {
                    when (response.status) {
                        ResultStatus.ERROR -> {
                            state.value = NotificationFnsState.ErrorLoading(response.message ?: "Ошибка")
                        }
                        // Success reloads the whole list rather than editing it, so the read flags
                        // come from the server.
                        ResultStatus.SUCCESS -> fetchNotifications()

                        ResultStatus.NO_CONNECTING -> state.value = NotificationFnsState.ErrorLoading("Отсутствует интернет")
                        ResultStatus.FATAL_ERROR -> state.value = NotificationFnsState.ErrorLoading("Произошла ошибка. Попробуйте позже или обратитесь в службу поддержки")
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun readNotification(id: String) {
        state.value = NotificationFnsState.LoadingState
        viewModelScope.launch {
            try {
                var response = repository.readNotification(id)
                withContext(Dispatchers.Main) {
                    when (response.status) {
                        ResultStatus.ERROR -> state.value = response.message?.let { NotificationFnsState.ErrorLoading(message = it) }
                        ResultStatus.NO_CONNECTING -> state.value = NotificationFnsState.ErrorLoading("Отсутствует интернет")
                        ResultStatus.FATAL_ERROR -> state.value = NotificationFnsState.ErrorLoading("Произошла ошибка. Попробуйте позже или обратитесь в службу поддержки")
                        // This works the same way as readAllNotifications: after one notification
                        // is marked read, the full list is fetched again.
                        ResultStatus.SUCCESS -> fetchNotifications()
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
