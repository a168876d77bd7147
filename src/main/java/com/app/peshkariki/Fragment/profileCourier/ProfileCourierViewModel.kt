/*
 * Drives a courier profile screen: it loads the user, the online-check status and the notification
 * count, uploads avatars, and logs the courier out through the repository, turning each outcome
 * into a ProfileCourierState on the shared state. Each public action first sets a Pending or
 * Loading state, then launches a coroutine on viewModelScope, maps the ResultStatus to a state,
 * and sends exceptions to ErrorLogger. loadUser also starts a countdown toward the premium end
 * time. The timer keeps emitting tick states until it finishes or the view model is cleared. A
 * successful saveAvatar sets avatarSaved, which later loadUser calls read.
 */
package com.app.peshkariki.Fragment.profileCourier

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ui.ViewEvent
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.CheckOnline.CheckOnline
import com.app.peshkariki.Model.FilterSettings
import com.app.peshkariki.Model.User
import com.app.peshkariki.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileCourierViewModel(
    private val repository: RepositoryRetrofit
) : BaseViewModel<ProfileCourierState>(ProfileCourierState.Pending) {

    var user: User? = null
    var settings: FilterSettings? = null
    var hasNewPush: Boolean = false
    var notificationFnsCount: Int = 0
    /**
     * Holds the latest online-check result and starts as a default instance until loadCheckOnline
     * replaces it.
     */
    private var checkOnline: CheckOnline = CheckOnline()
    var message: String? = null
    /**
     * Set by a successful saveAvatar and never reset here, so every later loadUser emits Idle
     * before the profile.
     */
    var avatarSaved: Boolean = false
    var timer: CountDownTimer? = null

    /**
     * Splits whole seconds into hours, minutes and seconds, each padded to two digits, and drops
     * the millisecond remainder. For example 3,725,400 ms gives 3725 s, then hours 1, minutes
     * (3725-3600)/60 = 1 and secs 5, so the result is "01:01:05". Hours are not capped, so 100
     * hours prints three digits.
     */
    private fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        val hours = seconds / 3600
        val minutes = (seconds - hours * 3600) / 60
        val secs = seconds - hours * 3600 - minutes * 60
        return "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${secs.toString().padStart(2, '0')}"
    }

    fun loadUser() {
        state.value = ProfileCourierState.Pending
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    repository.getUser()
                }
                when (response.status) {
                    ResultStatus.SUCCESS -> {
                        // These casts assume a HashMap with these keys and types; a mismatch
                        // throws and is only logged below.
                        val map = response.data as HashMap<*, *>
                        // If status is not true, no state is emitted and the screen stays Pending.
                        if (map["status"] == true) {
                            user = map["user"] as User
                            settings = map["settings"] as FilterSettings?
                            hasNewPush = (map["hasNewPush"] as Boolean?) == true

                            val premium = user!!.premiumInfo
                            // Cancels the previous timer before replacing it, so repeated loads do
                            // not leave two timers writing ticks.
                            timer?.cancel()
                            // The countdown length is the premium end time minus now, with one
                            // tick per second.
                            timer = object : CountDownTimer(premium.overTime.time - System.currentTimeMillis(), 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    state.value = ProfileCourierState.CountDownTick(formatDuration(millisUntilFinished))
                                }
                                override fun onFinish() {
                                    state.value = ProfileCourierState.Completed
                                }
                            }.start()

                            // When an avatar was saved earlier, observers see Idle immediately
                            // followed by the profile.
                            if (avatarSaved) {
                                state.value = ProfileCourierState.Idle
                            }
                            state.value = ProfileCourierState.SuccessGetProfile(user!!)
                        }
                    }
                    ResultStatus.ERROR -> {
                        val msg = response.message ?: "Ошибка"
                        // Only code 666 becomes an ErrorGetProfile state; any other error is sent
                        // as a one-off message event and leaves the state Pending.
                        if (response.code == 666) {
                            state.value = ProfileCourierState.ErrorGetProfile(msg)
                        } else {
                            postEvent(ViewEvent.ShowMessage(msg))
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Failures, including cast errors, are only logged, and the state keeps its last
                // value.
                ErrorLogger.log(e)
            }
        }
    }

    fun loadCheckOnline() {
        state.value = ProfileCourierState.Loading(R.string.loading, R.string.wait)
        viewModelScope.launch {
            try {
                val response = repository.checkOnlineGet()
                withContext(Dispatchers.Main) {
                    when (response.status) {
                        ResultStatus.SUCCESS -> {
                            val map = response.data as HashMap<*, *>
                            checkOnline = map["checkOnline"] as CheckOnline
                            // Only status 2 with a non-empty admin comment selects
                            // LoadCheckOnlineStatus; every other case, such as status 2 with a
                            // null comment, goes to the Else state.
                            if (!checkOnline.admin_public_comment.isNullOrEmpty() && checkOnline.status == 2) {
                                state.value = ProfileCourierState.LoadCheckOnlineStatus(checkOnline)
                            } else {
                                state.value = ProfileCourierState.LoadCheckOnlineStatusElse(checkOnline)
                            }
                        }
                        // toString turns a null message into the text "null".
                        ResultStatus.ERROR -> state.value = ProfileCourierState.Error(response.message.toString())
                        ResultStatus.FATAL_ERROR -> state.value = ProfileCourierState.Hidden
                        ResultStatus.NO_CONNECTING -> state.value = ProfileCourierState.Ready
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun logout() {
        state.value = ProfileCourierState.Loading(R.string.loading, R.string.wait)
        viewModelScope.launch {
            try {
                val response = repository.logout()
                withContext(Dispatchers.Main) {
                    when (response.status) {
                        // Success maps to Cancelled and a server error to Empty, so observers tell
                        // the two apart by state type.
                        ResultStatus.SUCCESS -> state.value = ProfileCourierState.Cancelled
                        ResultStatus.ERROR -> state.value = ProfileCourierState.Empty
                        ResultStatus.NO_CONNECTING -> state.value = ProfileCourierState.Ready
                        ResultStatus.FATAL_ERROR -> state.value = ProfileCourierState.Hidden
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun saveAvatar(file: File) {
        state.value = ProfileCourierState.Loading(R.string.loading, R.string.wait_loading_image)
        viewModelScope.launch {
            try {
                val res = repository.saveAvatar(file)
                // For an unverified user the same file is also sent as an online-check photo. Its
                // result is ignored, and a null user skips this step.
                if (user?.verified == 0) {
                    repository.saveCheckOnlinePhoto(file, "1")
                }
                // Stored even when the upload failed, so message always reflects the latest avatar
                // response.
                message = res.message

                withContext(Dispatchers.Main) {
                    when (res.status) {
                        ResultStatus.SUCCESS -> {
                            avatarSaved = true
                            state.value = ProfileCourierState.Processing
                        }
                        ResultStatus.ERROR -> state.value = ProfileCourierState.Failure(res.message.toString())
                        ResultStatus.NO_CONNECTING -> state.value = ProfileCourierState.Ready
                        ResultStatus.FATAL_ERROR -> state.value = ProfileCourierState.Hidden
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun reset() {
        // Returns the screen to Pending without touching the timer or the cached user.
        state.value = ProfileCourierState.Pending
    }

    override fun onCleared() {
        // Stops the timer so onTick cannot write state after the view model is cleared.
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    fun loadNotificationFns() {
        // Runs the request on IO. The result updates notificationFnsCount only on success and
        // emits no state, so callers must read the field afterwards.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getNotificationFns()
                withContext(Dispatchers.Main) {
                    if (result.status == ResultStatus.SUCCESS) {
                        val map = result.data as HashMap<*, *>
                        val list = map["notificationFns"] as List<*>
                        // A missing notificationFns key makes the cast fail, and the error is
                        // logged instead of setting a count.
                        notificationFnsCount = list.size
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
