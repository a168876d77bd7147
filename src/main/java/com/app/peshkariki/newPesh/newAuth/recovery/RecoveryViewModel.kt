/*
 * Runs the password recovery form and asks the repository to send a recovery code. It tracks the
 * typed login and whether phone or email mode is active, and enables the submit button only when
 * the login passes that mode's check. Outcomes go out as RecoveryEvent values through state. The
 * text an observer needs (fieldError, serverError, typeNotice) is written into properties just
 * before the matching event is posted. checkIfCaptchaAvailable either posts SHOW_CAPTCHA, which
 * leaves the caller to call sendCode with a token, or calls sendCode itself with an empty token.
 */
package com.app.peshkariki.newPesh.newAuth.recovery

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import kotlinx.coroutines.launch

class RecoveryViewModel(private val repositoryRetrofit: RepositoryRetrofit) : ViewModel() {

    /**
     * Events are set on the main thread through value, so an active observer receives each write
     * in turn. Because LiveData keeps the last value, an observer that subscribes again gets the
     * latest event a second time.
     */
    private val _state = MutableLiveData<RecoveryEvent>()
    val state: LiveData<RecoveryEvent> get() = _state
    /**
     * This field picks the check applied to login: non-empty in phone mode, or a match for
     * Patterns.EMAIL_ADDRESS in email mode.
     */
    var phoneSelected = true
    var login = ""
        private set
    var fieldError = ""
        private set
    var typeNotice = ""
        private set
    var serverError = ""
        private set

    fun onLoginChanged(sequence: CharSequence?) {
        // A null sequence leaves both login and the button state unchanged.
        sequence ?: return
        login = sequence.toString()
        if ((phoneSelected && login != "") || (!phoneSelected && isValidEmail())) {
            _state.value = RecoveryEvent.ENABLE_BUTTON_LOGIN
        } else {
            _state.value = RecoveryEvent.DISABLE_BUTTON_LOGIN
        }
    }

    fun switchLoginType() {
        // Clearing login means an empty value fails both checks, so the button stays disabled
        // until new input arrives in the new mode.
        login = ""
        phoneSelected = !phoneSelected
        _state.value = RecoveryEvent.DISABLE_BUTTON_LOGIN
        if (phoneSelected) {
            _state.value = RecoveryEvent.SHOW_PHONE_TYPE
        } else {
            _state.value = RecoveryEvent.SHOW_EMAIL_TYPE
        }
    }

    private fun isValidEmail(): Boolean =
            Patterns.EMAIL_ADDRESS.matcher(login).matches()

    fun checkIfCaptchaAvailable() = viewModelScope.launch {
        try {
            // A thrown Throwable from this check ends up in the catch below as a generic server
            // error.
            if (repositoryRetrofit.checkIfCaptchaAvailable()) {
                _state.value = RecoveryEvent.SHOW_CAPTCHA
            } else {
                sendCode("")
            }
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            serverError = "Произошла ошибка при загрузке данных"
            _state.value = RecoveryEvent.SHOW_ERROR_MEASSAGE
        }
    }

    fun sendCode(captchaToken: String) {
        viewModelScope.launch {
            // This repeats the same rule as onLoginChanged because sendCode can be reached without
            // the button. On failure no request is made.
            if ((phoneSelected && login == "") || (!phoneSelected && !isValidEmail())) {
                if (phoneSelected) {
                    // Set before the event is posted; an observer that reads fieldError
                    // synchronously on SHOW_ERROR_PHONE sees the current text.
                    fieldError = "Заполните поле телефон"
                    _state.value = RecoveryEvent.SHOW_ERROR_PHONE
                } else {
                    fieldError = "Заполните поле e-mail"
                    _state.value = RecoveryEvent.SHOW_ERROR_EMAIL
                }
                return@launch
            }
            try {
                val result = repositoryRetrofit.recoverySendCode(login, captchaToken)
                when(result.status) {
                    ResultStatus.SUCCESS -> {
                        // The success payload is read as a map whose "typeNotice" entry is a
                        // String.
                        val data = result.data as HashMap<Any, Any>
                        typeNotice = data["typeNotice"] as String
                        // A typeNotice of "5" leads to LOAD_CONFIRM_WITH_EMAIL, and any other
                        // value, such as "1", leads to LOAD_CONFIRM_CODE.
                        if (typeNotice != "5") {
                            _state.value = RecoveryEvent.LOAD_CONFIRM_CODE
                        } else {
                            _state.value = RecoveryEvent.LOAD_CONFIRM_WITH_EMAIL
                        }
                    }

                    ResultStatus.ERROR -> {
                        // The server's message is used when present, otherwise the fallback text
                        // is.
                        serverError = result.message ?: "Ошибка"
                        _state.value = RecoveryEvent.SHOW_ERROR_MEASSAGE
                    }

                    ResultStatus.FATAL_ERROR -> {
                        serverError = "Произошла ошибка при загрузке данных"
                        _state.value = RecoveryEvent.SHOW_ERROR_MEASSAGE
                    }

                    ResultStatus.NO_CONNECTING -> {
                        serverError = "Нет подключения к интернету"
                        // Loss of connection posts its own event rather than SHOW_ERROR_MEASSAGE,
                        // but serverError is still set for the observer.
                        _state.value = RecoveryEvent.ERROR_INTERNET
                    }
                }
            } catch (e: Exception) {
                // An exception here is only logged, and no event is posted afterwards.
                ErrorLogger.log(e)
            }
        }
    }

    enum class RecoveryEvent {
        SHOW_EMAIL_TYPE,
        SHOW_PHONE_TYPE,
        SHOW_TOAST_MESSAGE,
        LOAD_CONFIRM_CODE,
        LOAD_CONFIRM_WITH_EMAIL,
        SHOW_ERROR_MEASSAGE,
        ERROR_INTERNET,
        DISABLE_BUTTON_LOGIN,
        ENABLE_BUTTON_LOGIN,
        SHOW_ERROR_PHONE,
        SHOW_ERROR_EMAIL,
        SHOW_CAPTCHA,
    }
}
