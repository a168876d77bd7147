/*
 * Runs a screen where the user enters a four-digit code, either to confirm a new number or to
 * check a password-recovery code, depending on mode. startConfirmation stores the context and
 * starts a 30-second countdown. sendConfirmNumber asks for a new code, called directly or after
 * the captcha check, and restarts that countdown once the request succeeds. Typed input is cached
 * by onCodeChanged, and submitCode sends it to checkCode or sendRecoveryCheckCode according to
 * mode. Results go out as ConfirmEmailEffect values on one LiveData, and clearState resets it to
 * UnitEffect.
 */
package com.app.peshkariki.newPesh.newAuth.confirm

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.launch

class ConfirmViewModel(private val repositoryRetrofit: RepositoryRetrofit): ViewModel() {

    /**
     * Holds only the latest effect, so a new value replaces any effect not yet observed.
     */
    private val state = MutableLiveData<ConfirmEmailEffect>()

    /**
     * A value of "1" or "3" sets the flag in every TextEffect, and each successful resend replaces
     * it with the server's value.
     */
    private var typeNotice = "";

    private var code = "";

    // 0 - confirmation of a new number, otherwise password recovery
    private var mode = 0

    private var userName = ""
    private var userType = ""

    /**
     * Runs for 30000 ms in 1000 ms steps, so each tick reports the milliseconds left, about 30
     * ticks counting down.
     */
    private val timer: CountDownTimer = object: CountDownTimer(
        30000,
        1000
    ) {
        override fun onTick(l: Long) {
            state.value = ConfirmEmailEffect.TextEffect(typeNotice == "1" || typeNotice == "3", l)
        }

        // Sends 0 remaining so the view gets a final, ended countdown state.
        override fun onFinish() {
            state.value = ConfirmEmailEffect.TextEffect(typeNotice == "1" || typeNotice == "3", 0)

        }
    }

    /**
     * A null code is stored as "", and the button flag is true only for exactly four characters:
     * "123" gives false, "1234" gives true.
     */
    fun onCodeChanged(code: String?) {
        this.code = code ?: ""
        state.value = ConfirmEmailEffect.ColorButtonEffect(!code.isNullOrEmpty() && code.length == 4)
    }

    /**
     * Only a success value of "0" requests a code; any other value, or null, does nothing.
     */
    fun onCaptchaResult(success: String?, captchaToken: String){
        if (success == "0"){
            sendConfirmNumber(captchaToken)
        }
    }

    /**
     * Codes that are not four characters are dropped without emitting any effect.
     */
    fun submitCode() {
        if (code.length == 4){
            if (mode == 0) checkCode()
            else sendRecoveryCheckCode()
        }
    }

    fun checkIfCaptchaAvailable() = viewModelScope.launch {
        try {
            val isAvailable = repositoryRetrofit.checkIfCaptchaAvailable()
            if (isAvailable){
                state.value = ConfirmEmailEffect.NavigateToCaptcha
            }
            else sendConfirmNumber()
        }catch (e: Throwable){
            ErrorLogger.log(e)
        }
    }

    /**
     * Exceptions here are only logged and emit no effect, so the screen gets no feedback in that
     * case.
     */
    private fun checkCode() = viewModelScope.launch {
        try {
            val result = repositoryRetrofit.confirmNumber("", code)
            when(result.status){
                ResultStatus.SUCCESS -> {
                    // The account's e-mail ("" for none) decides whether it is asked for one.
                    state.postValue(ConfirmEmailEffect.SuccessDialogEffect(repositoryRetrofit.getSettings().getSettings().email))
                    // Type "1" and type "2" report different registration events, and any other
                    // non-empty type reports nothing.
                    if (userType != ""){
                        if(userType == "1") {
                            YandexMetrica.reportEvent("Успешная регистрация курьера")
                        }
                        else if (userType == "2"){
                            YandexMetrica.reportEvent("Успешная регистрация заказчика")
                        }
                    }
                }
                ResultStatus.ERROR -> state.postValue(ConfirmEmailEffect.ErrorDialogEffect(
                    result.message ?: "Ошибка"
                ))
                ResultStatus.FATAL_ERROR -> state.postValue(ConfirmEmailEffect.ErrorDialogEffect(
                    "Произошла ошибка при загрузке данных"
                ))
                // A lost connection shows a toast; FATAL_ERROR and any unlisted status both show
                // the same generic load-error dialog.
                ResultStatus.NO_CONNECTING -> state.postValue(ConfirmEmailEffect.ToastEffect())
                else -> state.postValue(ConfirmEmailEffect.ErrorDialogEffect("Произошла ошибка при загрузке данных"))
            }
        }catch (e: Exception){
            ErrorLogger.log(e)
        }
    }

    private fun sendRecoveryCheckCode() = viewModelScope.launch {
        try {
            val result = repositoryRetrofit.recoveryCheckCode(userName, code)
            when(result.status){
                ResultStatus.SUCCESS -> {
                    // Passes the user name and the accepted code on to the next recovery step.
                    state.postValue(ConfirmEmailEffect.LoadFragmentEffect(userName, code))
                }
                ResultStatus.ERROR -> state.postValue(ConfirmEmailEffect.ErrorDialogEffect(
                    result.message ?: "Ошибка"
                ))
                ResultStatus.FATAL_ERROR -> state.postValue(ConfirmEmailEffect.ErrorDialogEffect(
                    "Произошла ошибка при загрузке данных"
                ))
                ResultStatus.NO_CONNECTING -> state.postValue(ConfirmEmailEffect.ToastEffect())
                else -> state.postValue(ConfirmEmailEffect.ErrorDialogEffect("Произошла ошибка при загрузке данных"))
            }
        }catch (e: Exception){
            ErrorLogger.log(e)
        }
    }

    fun getState(): LiveData<ConfirmEmailEffect>{
        return state
    }

    /**
     * Must run before submitCode or sendConfirmNumber, because both read mode and userName from
     * these fields; until then mode stays 0.
     */
    fun startConfirmation(typeNotice: String, mode: Int, userName: String, userType: String) {
        this.typeNotice = typeNotice
        this.mode = mode
        this.userName = userName
        this.userType = userType

        timer.start()

    }

    fun clearState(){
        state.value = ConfirmEmailEffect.UnitEffect
    }

    fun sendConfirmNumber(token: String? = null) {
        viewModelScope.launch {
            try {
                // Mode 0 sends the token as given, which may be null; recovery sends "" when there
                // is no token.
                val result = when (mode) {
                    0 -> repositoryRetrofit.sendConfirmNumber(token)
                    else -> repositoryRetrofit.recoverySendCode(userName, token ?: "")
                }
                when(result.status){
                    ResultStatus.SUCCESS -> {
                        // A result that is not a map, or a missing "typeNotice" string, throws
                        // here and lands in the catch below.
                        val data: HashMap<*, *> = (result.data as HashMap<*, *>)
                        typeNotice = data["typeNotice"] as String
                        timer.start()
                    }
                    ResultStatus.ERROR -> state.setValue(ConfirmEmailEffect.ErrorDialogEffect(
                        result.message ?: "Ошибка"
                    ))
                    ResultStatus.FATAL_ERROR -> state.setValue(ConfirmEmailEffect.ErrorDialogEffect(
                        "Произошла ошибка при загрузке данных"
                    ))
                    ResultStatus.NO_CONNECTING -> state.setValue(ConfirmEmailEffect.ToastEffect())
                    else -> state.setValue(ConfirmEmailEffect.ErrorDialogEffect("Произошла ошибка при загрузке данных"))
                }
            }catch (e: Throwable){
                ErrorLogger.log(e)
                // Unlike checkCode, a failure here also shows the generic error dialog.
                state.value = ConfirmEmailEffect.ErrorDialogEffect("Произошла ошибка при загрузке данных")

            }
        }
    }

    override fun onCleared() {
        // Cancelling stops ticks from writing to state once the ViewModel is cleared.
        timer.cancel()
        super.onCleared()
    }

}
