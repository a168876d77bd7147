/*
 * Uploads a user photo for the check-online step and loads the current check-online photo and
 * status, turning repository results into screen state or one-shot events. Events go into a
 * buffered channel that the view reads as a flow, and each send runs in its own coroutine so
 * callers never suspend. Loaded data is posted as a copy of the existing OnlineAvatarState.
 * Exceptions are logged and reported by connectivity: fatal when online, no connection when
 * offline.
 */
package com.app.peshkariki.Fragment.CheckOnline

import androidx.lifecycle.viewModelScope
import app.compression.ImageCompressor
import app.avatar.OnlineAvatarState
import app.repository.ApiResult
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.CheckOnline.CheckOnline
import app.ui.BaseViewModel
import app.ui.ViewEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.receiveAsFlow
import app.logging.ErrorLogger
import app.network.ConnectivityChecker
import java.io.File

class OnlineAvatarViewModel(
        private val netManager: ConnectivityChecker,
        private val compressor: ImageCompressor,
        private val repository: RepositoryRetrofit
) : BaseViewModel<OnlineAvatarState>(OnlineAvatarState()) {

    /**
     * Buffered so events sent before the view starts collecting are kept, and receiveAsFlow hands
     * each event to a single collector.
     */
    private val eventChannel = Channel<OnlineAvatarEvent>(capacity = Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Runs only after an exception, so any failure while the network is up is reported as fatal
     * rather than as no connection.
     */
    private fun checkNetwork() {
        if (netManager.isOnline()) {
            sendEvent(OnlineAvatarEvent.FatalErrorEvent)
        } else {
            sendEvent(OnlineAvatarEvent.NoConnectionEvent)
        }
    }

    /**
     * SUCCESS and any unlisted status reach the empty branch and send nothing. For ERROR with code
     * 666, the message is also posted as a view message before the error event, and both fall back
     * to the same text when the message is null.
     */
    private fun handleResponse(response: ApiResult<*>) {
        when (response.status) {
            ResultStatus.ERROR -> {
                if (response.code == 666) {
                    postEvent(ViewEvent.ShowMessage(response.message ?: "Ошибка"))
                }
                sendEvent(OnlineAvatarEvent.ErrorEvent(response.message ?: "Ошибка"))

            }
            ResultStatus.FATAL_ERROR -> {
                sendEvent(OnlineAvatarEvent.FatalErrorEvent)
            }
            ResultStatus.NO_CONNECTING -> {
                sendEvent(OnlineAvatarEvent.NoConnectionEvent)
            }
            else -> {
            }
        }
    }

    /**
     * Launching a coroutine lets non-suspending callers such as handleResponse emit into the
     * channel.
     */
    private fun sendEvent(event: OnlineAvatarEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * Both uploads use the same compressed file, one after the other, but only the check-online
     * result decides success. On failure both results pass through handleResponse, so one call can
     * emit two events. The returned Job lets a caller wait for or cancel the upload.
     */
    fun savePhotoToCheckOnline(photo: File): Job {
        return viewModelScope.launch {
            try {
                // Compression failures are handled together with the upload requests.
                val compressedPhoto = withContext(Dispatchers.IO) { compressor.compress(photo) }
                val responseCheckOnline = repository.saveCheckOnlinePhoto(compressedPhoto, "1")
                val responseAvatar = repository.saveAvatar(compressedPhoto)
                if (responseCheckOnline.status == ResultStatus.SUCCESS) {
                    sendEvent(OnlineAvatarEvent.SuccessEvent)
                }else{
                    handleResponse(responseCheckOnline)
                    handleResponse(responseAvatar)
                }
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                checkNetwork()
                ErrorLogger.log(ex)
            }
        }
    }

    fun loadAvatar() {
        viewModelScope.launch {
            try {
                val responseCheckOnline = withContext(Dispatchers.IO) { repository.checkOnlineGet() }
                when (responseCheckOnline.status) {
                    ResultStatus.SUCCESS -> {
                        // The success payload is read as a map holding a CheckOnline under
                        // "checkOnline". Any other shape throws and goes to the catch below.
                        val data = responseCheckOnline.data as HashMap<*, *>
                        val checkOnline = data["checkOnline"] as CheckOnline
                        // copy keeps all other state fields. A null status becomes 0, and a null
                        // photo sets photoUrl to null.
                        state.postValue(
                                state.value?.copy(
                                        photoUrl = checkOnline.photo?.avatar,
                                        checkOnlineStatus = checkOnline.status ?: 0
                                )
                        )
                    }
                    else -> {
                        handleResponse(responseCheckOnline)
                    }
                }
            } catch (ex: Throwable) {
                checkNetwork()
                ErrorLogger.log(ex)
            }
        }
    }

    fun showLoading() {
        sendEvent(OnlineAvatarEvent.LoadingEvent)
    }
}
