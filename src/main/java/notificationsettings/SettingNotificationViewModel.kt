/*
 * Loads and saves notification settings through the repository, with network calls on IO
 * coroutines. fetchSettings posts the list into settings, which getSettings exposes, and then sets
 * state to Success. changeSettingNotification and updateSettings send changes and report every
 * outcome, success included, as an Error event. After a successful per-item change the list is
 * fetched again. Exceptions from any of the three calls are only logged, and the UI receives no
 * event for them.
 */
package notificationsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ui.ViewEvent.Error
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus.*
import com.app.peshkariki.Model.NotificationSettingItem
import com.app.peshkariki.Model.ResponsePushSetting
import com.app.peshkariki.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notificationsettings.SettingUiState.Idle
import notificationsettings.SettingUiState.Success

class SettingNotificationViewModel(private val repository: RepositoryRetrofit) : BaseViewModel<SettingUiState>(Idle) {

    /**
     * Starts as an empty list, so observers get an empty list before the first fetch.
     */
    private val settings = MutableLiveData<List<NotificationSettingItem>>(emptyList())

    fun changeSettingNotification(item: NotificationSettingItem, value: Int) {
        // The request runs on IO and the result is handled on the main thread.
        viewModelScope.launch(Dispatchers.IO) { // отправляем изменение настройки
            try {
                val res = repository.setNotificationSettings(item, value)

                withContext(Dispatchers.Main) {
                    when (res.status) {
                        SUCCESS -> {
                            postEvent(Error("Настройки сохранены."))
                            // Reloads so the list shows the values the server now holds. This
                            // starts a separate IO coroutine.
                            fetchSettings()
                        }
                        // Uses the server's message when there is one, otherwise a fixed text.
                        ERROR -> postEvent(Error(res.message
                                ?: "При отправке настроек произошла ошибка."))
                        FATAL_ERROR -> postEvent(Error("При отправке настроек возникла ошибка."))
                        NO_CONNECTING -> postEvent(Error("Отсутствует интернет. Проверьте подключение..."))
                    }
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
            }
        }
    }

    fun getSettings(): LiveData<List<NotificationSettingItem>> {
        return settings
    }

    /**
     * Returns the Job. Results are posted from the IO thread with postValue rather than by
     * switching to Main.
     */
    fun fetchSettings() = viewModelScope.launch(Dispatchers.IO) {
        try {
            val res = repository.getNotificationSettings()

            when (res.status) {
                SUCCESS -> {
                    // Expects data to be a map with a ResponsePushSetting under "settings". Any
                    // other shape or a missing key throws, which is caught below, so the list and
                    // state stay as they were.
                    val map = res.data as HashMap<Any, Any>
                    val items: ResponsePushSetting = map["settings"] as ResponsePushSetting
                    val list: List<NotificationSettingItem> = items.settingPush as List<NotificationSettingItem>
                    settings.postValue(list)
                    // Success is posted after the list, so Success comes only after a fetch that
                    // returned a list.
                    state.postValue(Success)
                }
                ERROR -> postEvent(Error(res.message
                        ?: "При получении данных произошла ошибка. Пожалуйста, свяжитесь со службой поддержки"))
                // Both failure kinds show the same string resource and pass an empty message.
                FATAL_ERROR -> postEvent(Error("", R.string.error_while_getting_data))
                NO_CONNECTING -> postEvent(Error("", R.string.error_while_getting_data))
            }
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }

    /**
     * Either argument defaults to null, so a caller can pass only one. Unlike
     * changeSettingNotification, this does not reload the list on success.
     */
    fun updateSettings(permission: String? = null, ads: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = repository.setSetting(permission, ads)
                withContext(Dispatchers.Main) {
                    when (res.status) {
                        SUCCESS -> {
                            postEvent(Error("Настройки сохранены."))
                        }
                        ERROR -> postEvent(Error(res.message
                                ?: "При отправке настроек произошла ошибка."))
                        FATAL_ERROR -> postEvent(Error("При отправке настроек возникла ошибка."))
                        NO_CONNECTING -> postEvent(Error("Отсутствует интернет. Проверьте подключение..."))
                        else -> {
                        }
                    }
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
            }
        }
    }
}
