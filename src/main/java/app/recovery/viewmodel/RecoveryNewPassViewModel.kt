/*
 * Holds the new-password recovery form and reports its progress through one LiveData of
 * RecoveryState. Setters store input, and the two password setters re-run validation on each
 * change. submit checks the fields and only then starts the repository call, whose outcome status
 * is mapped onto states. errorMessage is shared state: it is written before Error is emitted, so
 * an observer can read it through getErrorMessage.
 */
package app.recovery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import app.recovery.state.RecoveryState

class RecoveryNewPassViewModel (private val repository: RepositoryRetrofit): ViewModel(){

    private var password = ""
    private var repeatPassword = ""
    /**
     * Supplied by setCode and sent as the client argument in both sendPass and login.
     */
    private var code = ""
    /**
     * Stored by setSmsCode without emitting any state, and sent as the password argument of
     * recoveryNewPass.
     */
    private var smsCode = ""

    private var errorMessage = ""

    private val state = MutableLiveData<RecoveryState>()

    /** Валидация: пароль не короче 6 символов и оба поля совпадают */
    private fun updatePasswordState() {
        // A length above 5 means six or more characters: "abc123" in both fields gives
        // PasswordValid, while "abc12" in both gives PasswordInvalid.
        if (password.length > 5 && password == repeatPassword) {
            state.value = RecoveryState.PasswordValid
        } else {
            state.value = RecoveryState.PasswordInvalid
        }
    }

    /** Проверка полей перед отправкой */
    fun submit() {
        // Rules are checked in order, so the first failing one wins: empty fields give
        // FieldsEmpty, "abc" in both fields also gives FieldsEmpty through the length rule, and
        // "abc123" against "abc124" gives PasswordMismatch.
        when {
            password.isEmpty() || repeatPassword.isEmpty() -> {
                state.value = RecoveryState.FieldsEmpty
            }
            password.length < 6 -> {
                state.value = RecoveryState.FieldsEmpty
            }
            password != repeatPassword -> {
                state.value = RecoveryState.PasswordMismatch
            }
            else -> {
                // Reached only when both fields are equal and at least six characters long.
                sendPass()
            }
        }
    }

    /* Сеттеры */

    fun setPassword(password: CharSequence?) {
        // A null value is ignored, leaving the stored password and the state unchanged.
        if (password != null) {
            this.password = password.toString()
            // Typing is set first and then replaced at once by the validity state, so active
            // observers receive both in turn.
            state.value = RecoveryState.Typing
            updatePasswordState()
        }
    }

    fun setRepeatPassword(password: CharSequence?) {
        if (password != null) {
            this.repeatPassword = password.toString()
            state.value = RecoveryState.Typing
            updatePasswordState()
        }
    }

    fun setCode(code: String?) {
        if (code != null) {
            this.code = code
            // Unlike setSmsCode, storing the code also emits CodeReceived carrying it.
            state.value = RecoveryState.CodeReceived(code)
        }
    }

    fun setSmsCode(checkingCode: String?) {
        if (checkingCode != null) {
            this.smsCode = checkingCode
        }
    }

    /** Отправка нового пароля */
    private fun sendPass() {
        viewModelScope.launch {
            state.postValue(RecoveryState.Loading)
            try {
                val result = repository.recoveryNewPass(
                    client = code,
                    password = smsCode,
                    new_password = password
                )
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // Both values are posted back to back, and LiveData delivers only the last
                        // value posted before the main thread runs, so observers may receive only
                        // SmsSent.
                        state.postValue(RecoveryState.HideLoading)
                        state.postValue(RecoveryState.SmsSent)
                    }
                    ResultStatus.ERROR -> {
                        state.postValue(RecoveryState.HideLoading)
                        // The repository message is used when present, and a null message falls
                        // back to the generic text.
                        errorMessage = result.message ?: "Ошибка"
                        state.postValue(RecoveryState.Error)
                    }
                    ResultStatus.FATAL_ERROR -> {
                        state.postValue(RecoveryState.HideLoading)
                        errorMessage = "Произошла ошибка при загрузке данных"
                        state.postValue(RecoveryState.Error)
                    }
                    ResultStatus.NO_CONNECTING -> {
                        state.postValue(RecoveryState.HideLoading)
                        state.postValue(RecoveryState.NoConnection)
                        state.value = RecoveryState.NoConnection
                    }
                    else -> {
                        state.postValue(RecoveryState.HideLoading)
                        errorMessage = "Произошла ошибка при загрузке данных"
                        state.postValue(RecoveryState.Error)
                    }
                }
            } catch (e: Exception) {
                // Any exception from the repository call is logged and reported as Error with the
                // generic message.
                ErrorLogger.log(e)
                // Set, not posted: the Error posted next would replace a pending HideLoading.
                state.value = RecoveryState.HideLoading
                errorMessage = "Произошла ошибка при загрузке данных"
                state.postValue(RecoveryState.Error)
            }
        }
    }

    /**
     * Signs in with the stored code and the new password. Unlike sendPass, it emits no Loading or
     * HideLoading, and statuses not listed leave the state unchanged.
     */
    fun login(){
        viewModelScope.launch {
            val result = repository.auth(code, password)
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // setValue can be used here because viewModelScope runs its coroutines on the
                    // main thread.
                    state.value = RecoveryState.LoginSuccess
                }
                ResultStatus.ERROR -> {
                    errorMessage = result.message ?: "Ошибка"
                    state.value = RecoveryState.Error
                }
                ResultStatus.FATAL_ERROR -> {
                    errorMessage = "Произошла ошибка при загрузке данных"
                    state.value = RecoveryState.Error
                }
                ResultStatus.NO_CONNECTING -> {
                    state.value = RecoveryState.NoConnection
                }

                else -> {}
            }
        }
    }

    /**
     * Exposed as read-only LiveData, so only this class can change the state.
     */
    fun getState(): LiveData<RecoveryState> = state


    /**
     * Holds the text of the latest failure and is never cleared, so read it when Error arrives.
     */
    fun getErrorMessage(): String = errorMessage

}
