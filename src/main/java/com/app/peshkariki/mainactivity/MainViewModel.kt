/*
 * A view model for the main screen that keeps the signed-in user's id and type. It first fills
 * them from local settings on an IO coroutine, and getUser later refreshes them from the server.
 * Each server call runs in viewModelScope and maps its ResultStatus to a state change (Loaded,
 * Error, Unauthorized) or a one-off ViewEvent error with fixed text. The init read and getUser are
 * not ordered against each other, so whichever finishes last sets id and userType. A successful
 * GCM token save chains into reporting the app version, and a finished review chains into saving
 * the last comment.
 */
package com.app.peshkariki.mainactivity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dao.SettingsDao
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.FilterSettings
import com.app.peshkariki.Model.Settings
import com.app.peshkariki.Model.User
import java.util.concurrent.CancellationException
import app.ui.BaseViewModel
import app.ui.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger

class MainViewModel(private val repository: RepositoryRetrofit,
                    private val database: SettingsDao
) : BaseViewModel<ViewState>(ViewState.Initial) {

    /**
     * Volatile because the init coroutine writes this on an IO thread while the activity reads it
     * on the main thread.
     */
    @Volatile
    var userType: String? = null
        private set

    /**
     * Only "1" and "2" are accepted; any other value throws IllegalStateException through error(),
     * which the callers' catch blocks log.
     */
    fun assignUserType(type: String) {
        when(type) {
            "1", "2" -> userType = type
            else -> error("Wrong user type ($type) passed")
        }
    }
    var id:Int? = null
    var countZakaz = 0
    var countPerformance = 0
    var page = 0
    var attempt = 0
    var premium: Boolean = false
    var permission = false
    var comment = ""
    private var lastText = ""

    /** The bottom menu item the activity saves and restores across recreation. */
    var selectedItem: Int? = null
        private set

    fun setSelectedItem(selectedMenuItem: Int?) {
        selectedItem = selectedMenuItem
    }

    private var selectedTab: Int? = null

    fun getSelectedTab(): Int? = selectedTab

    fun setSelectedTab(tab: Int) {
        selectedTab = tab
    }

    /** The stored user type, read on IO at start; "1" is a courier. */
    @Volatile
    var userStatus: String? = null
        private set

    /**
     * Written with postValue through the setters below, so they can be called from any thread.
     */
    val onDuty = MutableLiveData<Int>()
    val dutySoon = MutableLiveData<Int>()

    fun setOnDuty(value: Int) = onDuty.postValue(value)

    fun setDutySoon(value: Int) = dutySoon.postValue(value)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val stored = database.getSettings()
                // A non-numeric stored id, such as "12a", becomes null instead of throwing.
                id = stored.id.toIntOrNull()
                // Runs after id is set, so a rejected type still keeps the id but leaves userType
                // and userStatus unchanged.
                assignUserType(stored.type)
                userStatus = stored.type
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /** True once the review flow has finished on this device (kept in the app's preferences). */
    fun checkViewRated(): Boolean = repository.getPreferences().getBoolean("viewRated", false)

    /** Keeps the finished review and reports it to the server. */
    fun onReviewFinished() {
        repository.getPreferences().edit().putBoolean("viewRated", true).apply()
        saveLastCommentApp()
    }

    /** A push of type 14 (tax service news): the stored user is loaded again. */
    fun onNotification14() = getUser()

    /** The session ended elsewhere (token rejected): the server logout is sent and the state goes Unauthorized. */
    fun logoutFlow() {
        viewModelScope.launch { logout() }
    }

    suspend fun logout() {
        try {
            repository.logout()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        // Posted whether or not the server logout succeeded, because the exception is caught and
        // logged above.
        state.postValue(ViewState.Unauthorized)
    }


    // Reports the app version; any failure other than cancellation is ignored
    private fun sendVersionApp() {
        viewModelScope.launch {
            val result = runCatching { repository.saveVersionApp() }
            // runCatching also traps cancellation, so it is rethrown here to let the coroutine
            // cancel normally.
            if (result.exceptionOrNull() is CancellationException) throw result.exceptionOrNull()!!
        }
    }

    fun saveLastCommentApp() {
        viewModelScope.launch {
            try {
                val result = repository.saveLastCommentApp()
                // Results are handled on the main thread; the call itself runs on the scope's
                // default dispatcher.
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        ResultStatus.ERROR -> postEvent(ViewEvent.Error("${result.errorCode}"))
                        ResultStatus.FATAL_ERROR -> postEvent(ViewEvent.Error("Ошибка"))
                        ResultStatus.NO_CONNECTING -> postEvent(ViewEvent.Error("Отсутствует интернет проверьте интернет подключение"))
                        ResultStatus.SUCCESS -> {}
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun saveSettings(settings: Settings){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                database.insert(settings)
            }
        }
    }

    fun getUser(){
        viewModelScope.launch {
            try {
                val result = repository.getUser()
                withContext(Dispatchers.Main){
                    when(result.status){
                        // Unlike the other calls, an ERROR here becomes a screen state, and a null
                        // message becomes an empty string.
                        ResultStatus.ERROR -> state.postValue(ViewState.Error(result.errorCode, result.errorMessage ?: ""))
                        ResultStatus.FATAL_ERROR -> postEvent(ViewEvent.Error("Ошибка"))
                        ResultStatus.NO_CONNECTING -> postEvent(ViewEvent.Error("Отсутствует интернет проверьте интернет подключение"))
                        ResultStatus.SUCCESS -> {
                            // The payload is expected to be a map with "status", "user" and
                            // "settings" keys. A failed cast throws and is logged, and a status
                            // other than true posts nothing.
                            val data = result.data as HashMap<Any,Any>
                            if (data["status"] == true){
                                val user = data["user"] as User
                                val settings = data["settings"] as FilterSettings?
                                assignUserType(user.type)
                                userStatus = user.type
                                id = user.id
                                state.postValue(ViewState.Loaded(user,settings))
                            }
                        }
                    }
                }
            } catch (e :Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun saveGcmToken(token: String) {
        viewModelScope.launch {
            try {
                val result = repository.saveGcmToken(token)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        ResultStatus.ERROR -> postEvent(ViewEvent.Error("${result.errorCode}"))
                        ResultStatus.FATAL_ERROR -> postEvent(ViewEvent.Error("Ошибка"))
                        ResultStatus.NO_CONNECTING -> postEvent(ViewEvent.Error("Отсутствует интернет проверьте интернет подключение"))
                        // The app version is reported only after the token has been saved.
                        ResultStatus.SUCCESS -> sendVersionApp()
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
