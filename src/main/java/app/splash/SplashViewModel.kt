/*
 * Runs the splash check. start verifies authorization, and on success fetches the user and checks
 * approval, turning each outcome into a one-off event. Events go through a buffered channel
 * exposed as a flow, so they wait until the screen collects them. Any non-success status or
 * exception becomes Retry.
 */
package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SplashViewModel (private val repository: RepositoryRetrofit) : ViewModel() {

    /**
     * receiveAsFlow hands each event to just one collector.
     */
    private  val eventChannel = Channel<SplashEvent>(Channel.BUFFERED)
    private val events = eventChannel.receiveAsFlow()

    fun getEventFlow() = events

    /**
     * Nothing runs until the screen calls this.
     */
    fun start() {
        viewModelScope.launch {

            try {
                val result = repository.isAuthorized()

                result!!.let {
                    when (result.status) {
                        ResultStatus.SUCCESS -> {
                            checkPhoneApproval()
                        }
                        else -> {
                            sendEvent(SplashEvent.Retry)
                        }
                    }
                }
            }catch (e: Exception){
                // An exception asks the screen to retry.
                ErrorLogger.log(e)
                sendEvent(SplashEvent.Retry)
            }

        }
    }

    private suspend fun logout(){
        try {
            repository.logout()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun checkPhoneApproval() {
        // The user fetch runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getUser()
                result!!.let {
                    when (result.status) {
                        ResultStatus.SUCCESS -> {
                            // Here the map cast runs only on success.
                            val data = result.data as HashMap<Any, Any>
                            val user = data["user"] as User
                            // A user without approval is logged out
                            if (user.approval == 0) {
                                // logout finishes before Failed is sent. Its own errors are only
                                // logged, so Failed is still sent.
                                logout()
                                sendEvent(SplashEvent.Failed)
                            } else {
                                sendEvent(SplashEvent.Approved)
                            }
                        }
                        else -> {
                            sendEvent(SplashEvent.Retry)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                sendEvent(SplashEvent.Retry)
            }
        }
    }

    /**
     * Sending in a separate coroutine lets the caller return at once, even when the buffer is
     * full.
     */
    private fun sendEvent(event: SplashEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

}
