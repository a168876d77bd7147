/*
 * Drives the start (login) screen. Login and password typed by the user land in the uiState flow
 * through setLogin and setPassword. auth sends those values to the repository and turns the result
 * either into field errors in uiState or into one-off events on eventFlow. getUrl, setUrl and
 * loadCreateOrder read or change the server address the repository holds and report it as an index
 * in uiState or as events.
 */
package com.app.peshkariki.newPesh.newTwoAuth.startScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import ui.StartScreenUiState

class StartScreenViewModel(private val repository: RepositoryRetrofit) : ViewModel() {
    /**
     * Buffered channel: events queue while nothing collects, and receiveAsFlow hands each event to
     * only one collector, so one-off actions are not replayed.
     */
    private val events = Channel<StartScreenState>(Channel.BUFFERED)
    val eventFlow: Flow<StartScreenState> = events.receiveAsFlow()
    /**
     * Sends from a new coroutine so the caller never suspends, even when the buffer is full.
     */
    private fun sendEvent(event: StartScreenState) {
        viewModelScope.launch { events.send(event) }
    }

    /**
     * Holds the screen fields; every change replaces the whole value through copy so collectors
     * see a new state.
     */
    val uiState = MutableStateFlow(StartScreenUiState())

    fun auth() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Login and password are read at this moment, so edits made while the request runs
                // do not affect it.
                val response = repository.auth(
                    uiState.value.login,
                    uiState.value.password
                )
                withContext(Dispatchers.IO) {
                    when (response.status) {
                        ResultStatus.SUCCESS -> {
                            // Expects success data to be a map holding a User under "user"; any
                            // other shape throws and ends in the catch below, where it is only
                            // logged.
                            val user = (response.data as HashMap<*, *>)["user"] as User
                            // With approval 0 a confirm code is requested first, and the reply's
                            // optional typeNotice string goes into the event with the user type.
                            if(user.approval == 0) {
                                // The phone is not confirmed: a code is sent for the confirm screen.
                                val sent = repository.sendConfirmNumber(null).data as? HashMap<*, *>
                                sendEvent(StartScreenState.NeedConfirmAccount(user.type, sent?.get("typeNotice") as? String))
                            }
                            else  sendEvent(StartScreenState.Login)
                        }


                        // Codes 2 and 94 set the password error and 1 and 95 the login error, each
                        // clearing the other field's error; any other code shows the server
                        // message or a fixed fallback text.
                        ResultStatus.ERROR -> when(response.code) {
                            2, 94 ->  {
                                uiState.value = uiState.value.copy(
                                    loginError = "",
                                    passwordError = response.message?:"")
                                sendEvent(StartScreenState.PasswordError)
                            }
                            1, 95 ->  {
                                uiState.value = uiState.value.copy(
                                    loginError = response.message?:"",
                                    passwordError = "")
                                sendEvent(StartScreenState.LoginError)
                            }
                            else -> sendEvent(StartScreenState.ShowMessage(response.message?:"Ошибка"))
                        }

                        ResultStatus.FATAL_ERROR ->
                            sendEvent(StartScreenState.ShowMessage(response.message?:"Ошибка"))


                        ResultStatus.NO_CONNECTING ->
                            sendEvent(StartScreenState.ShowMessage("Ошибка подключения к интернету"))
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    // Maps a server address to its index; unknown addresses give 10.
    private fun urlIndex(url:String):Int = when(url){
        "https://delivery.example/eApis/app/" -> 0
        "https://alt.delivery.example/eApis/app/" -> 1
        "https://alt2.delivery.example/eApis/app/" -> 2
        "https://alt3.delivery.example/eApis/app/" -> 3
        "https://alt4.delivery.example/eApis/app/" -> 4
        "https://alt5.delivery.example/eApis/app/" -> 5
        "https://alt6.delivery.example/eApis/app/" -> 6
        "https://alt7.delivery.example/eApis/app/" -> 7
        "https://alt8.delivery.example/eApis/app/" -> 8
        "https://alt9.delivery.example/eApis/app/" -> 9
        "https://alt10.delivery.example/eApis/app/" -> 10

        "https://test-api.delivery.example" -> 9
        else -> 10
    }

    /**
     * Stores the current server as an index; an address the mapping does not know yields 10.
     */
    fun getUrl(){
        viewModelScope.launch {
            val u = repository.getUrl()
            val r = urlIndex(u)
            uiState.value = uiState.value.copy( urlIndex = r)
        }
    }

    /**
     * An empty stored address falls back to the main server before the event is sent.
     */
    fun loadCreateOrder() {
        try {
            viewModelScope.launch {
                val url = repository.getUrl()
                sendEvent(StartScreenState.OpenCreateOrder(
                    if (url.isEmpty()) "https://delivery.example/eApis/app/"
                    else url))
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    fun setLogin(newLogin: String) {
        // Skipping unchanged values keeps a repeated call from wiping the error that auth just
        // set.
        if (uiState.value.login != newLogin) {
            uiState.value = uiState.value.copy(login = newLogin, loginError = "")
        }
    }

    fun setPassword(newPassword: String) {
        if (uiState.value.password != newPassword) {
            uiState.value = uiState.value.copy(password = newPassword, passwordError = "")
        }
    }

    /**
     * Index 0 selects the main server; any other index puts url into the same address pattern as a
     * subdomain. ChangeUrl is sent only after the repository has stored the new address.
     */
    fun setUrl(ind:Int, url: CharSequence) {
        viewModelScope.launch {
            repository.setUrl(
                if(ind == 0) "https://delivery.example/eApis/app/"
                else "https://${url}.delivery.example/eApis/app/")
            sendEvent(StartScreenState.ChangeUrl)
        }
    }
}
