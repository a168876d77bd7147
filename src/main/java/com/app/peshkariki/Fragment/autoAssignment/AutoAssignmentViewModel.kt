/*
 * Runs the auto-assignment screen logic: when created, it starts two independent coroutines. One
 * reads the user profile into a SuccessLoaded state, and the other reads the auto-assignment value
 * as a string into a separate LiveData. Sending sets Sending at once, then sets Sent or Failed
 * after the repository call finishes on the IO dispatcher. Each repository result is branched on
 * its status, and error statuses become ErrorMessage events carrying the server message or a fixed
 * Russian text. Caught exceptions are only logged.
 */
package com.app.peshkariki.Fragment.autoAssignment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.User
import app.ui.BaseViewModel
import app.ui.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger

class AutoAssignmentViewModel(private val repository: RepositoryRetrofit) :
    BaseViewModel<AutoAssignmentState>(AutoAssignmentState.Idle) {

    /**
     * Gets the raw value through postValue; it stays unset until getAutoAssignment succeeds.
     */
    private val autoAssignmentData: MutableLiveData<String> = MutableLiveData()
    val autoAssignment: LiveData<String>
        get() = autoAssignmentData

    /**
     * Both loads run concurrently with no ordering, so the profile state and the autoAssignment
     * value may arrive in either order.
     */
    init {
        loadProfile()
        loadAutoAssignment()
    }

    private fun loadAutoAssignment() = viewModelScope.launch {
        // If the scope is already cancelled, this only logs and skips the request.
        if (!isActive) {
            ErrorLogger.info("launch stoped")
            return@launch
        }
        try {
            val result = withContext(Dispatchers.IO) {
                repository.getAutoAssignment()
            }
            when (result.status) {
                // The payload is cast to a nullable String, so a null payload posts null, while a
                // payload of any other type throws ClassCastException, which the catch below only
                // logs.
                ResultStatus.SUCCESS -> autoAssignmentData.postValue(result.data as String?)
                ResultStatus.ERROR -> postError(result.message ?: "")
                ResultStatus.FATAL_ERROR -> postError("Ошибка")
                ResultStatus.NO_CONNECTING -> postError("Отсутствует подключение к интернету")
                else -> {}
            }
        } catch (e: Exception) {
            ErrorLogger.error(e)
        }
    }

    fun sendAutoAssignment(value: Int) {
        // Set on the calling thread before the coroutine launches, so observers see Sending before
        // the request starts.
        state.value = AutoAssignmentState.Sending
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    // The integer is sent as its decimal text, so 1 becomes "1".
                    repository.sendAutoAssignment(value.toString())
                }
                when (result.status) {
                    // SUCCESS, ERROR, FATAL_ERROR and NO_CONNECTING move the state out of Sending.
                    // Thrown exceptions leave it unchanged.
                    ResultStatus.SUCCESS -> state.value = AutoAssignmentState.Sent
                    ResultStatus.ERROR -> {
                        postError(result.message ?: "")
                        state.value = AutoAssignmentState.Failed
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postError("Ошибка")
                        state.value = AutoAssignmentState.Failed
                    }

                    ResultStatus.NO_CONNECTING -> {
                        postError("Отсутствует подключение к интернету")
                        state.value = AutoAssignmentState.Failed
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                ErrorLogger.error(e)
            }
        }
    }

    private fun postError(message: String) = postEvent(ViewEvent.ErrorMessage(message))

    fun loadProfile() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    repository.getUser()
                }
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // Expects the success payload to be a map holding a User under the key
                        // "user"; any other shape throws, and the catch below logs it.
                        val hashMap = result.data as HashMap<Any, Any>
                        val user = hashMap["user"] as User
                        // Replaces whatever state is current, including Sending or Sent if a send
                        // started before this load finished.
                        state.value = AutoAssignmentState.SuccessLoaded(
                            user.autoWork,
                            user.autoWorkEnabled
                        )
                    }

                    ResultStatus.ERROR -> {
                        val message = result.message ?: "Ошибка"
                        // error code 666 is reported through a separate event type
                        if (result.code == 666) {
                            postEvent(ViewEvent.OrderError(message))
                        } else {
                            postError(message)
                        }
                    }

                    ResultStatus.FATAL_ERROR -> postError("Ошибка")
                    ResultStatus.NO_CONNECTING -> postError("Отсутствует подключение к интернету")
                    else -> {}
                }
            } catch (e: Exception) {
                ErrorLogger.error(e)
                e.printStackTrace()
            }
        }
    }
}
