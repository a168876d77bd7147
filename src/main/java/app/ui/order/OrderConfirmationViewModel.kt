/*
 * Drives phone confirmation: it stores and checks a "+7" phone number, asks the repository to send
 * a code, shows a one-minute countdown, and then verifies the entered code. Both requests read
 * phoneLiveData, so setPhone must run before them. The verification result goes out through
 * successLiveData, and its text through message.
 */
package app.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.logging.log
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.ui.BaseViewModel
import app.ui.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderConfirmationViewModel(
    private var repository: RepositoryRetrofit
) : BaseViewModel<CreateOrderWithoutRegisteringState>(CreateOrderWithoutRegisteringState()) {

    /**
     * Starts as "+7", and setPhone falls back to it on null, so the field never holds null.
     */
    private val phoneLive = MutableLiveData("+7")
    private val successLive = MutableLiveData(false)
    private val timerLive = MutableLiveData("")
    private val codeInputLive = MutableLiveData("")

    private var verificationJob: Job? = null
    var code: String? = null
    var sessionId: String? = null
    var message: String = ""
    val successLiveData: LiveData<Boolean> get() = successLive
    val codeInput get() = codeInputLive

    val phone get() = phoneLive.value ?: ""
    val phoneLiveData: LiveData<String> get() = phoneLive
    val timerLiveData: LiveData<String> get() = timerLive

    fun setPhone(text: String?) {
        phoneLive.value = text ?: "+7"
    }

    fun isPhoneValid(): Boolean {
        // Needs "+7" plus exactly ten digits: "+79991234567" passes, while "+7999" or
        // "89991234567" fail.
        return Regex("\\+7\\d{10}").matches(phone)
    }

    fun requestConfirmationCode() {
        // Cancelling the previous job stops its countdown, so a repeated request restarts the
        // timer instead of running two at once.
        verificationJob?.cancel()
        verificationJob = viewModelScope.launch {
            try {
                val result = repository.sendRegisterCode(phoneLiveData.value!!)
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // On both success and error the repository data is read as a map, and its
                        // message is shown only when it is not empty.
                        val data = (result.data as HashMap<Any, Any>)
                        if (data["message"] != "") {
                            postEvent(ViewEvent.TextMessage(data["message"].toString()))
                        }
                    }
                    ResultStatus.ERROR -> {
                        val data = (result.data as HashMap<Any, Any>)
                        if (data["message"] != "") {
                            postEvent(ViewEvent.TextMessage(data["message"].toString()))
                        }
                    }
                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.TextMessage("Не удалось сохранить данные"))
                    }
                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.TextMessage("Нет подключения к интернету"))
                    }
                }

                // One-minute countdown shown as m:ss
                var count = 60000L
                // The countdown decrements before it displays: 60000 becomes 59000, shown as
                // "0:59", and the last pass shows "0:00". Each step then waits one second.
                while (count > 0L) {
                    count -= 1000L
                    val minuts = (count / 1000) / 60
                    val seconds = (count / 1000) % 60
                    val second = if (seconds < 10) "0$seconds" else "" + seconds
                    // The value is set directly because this coroutine runs on viewModelScope's
                    // main dispatcher.
                    timerLive.value = "$minuts:$second"
                    delay(1000L)
                }
                // Null marks the end of the countdown for observers.
                timerLive.value = null
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun verifyCode() {
        // The work runs on the IO dispatcher, so results go out through postValue rather than by
        // setting the value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.confirmRegistryCode(phoneLiveData.value!!, codeInput.value!!)

                // Any non-empty reply counts as success and is kept in message; an empty reply
                // reports false.
                if (result != "") {
                    message = result.toString()
                    successLive.postValue(true)
                } else {
                    successLive.postValue(false)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }

        // This runs as soon as the coroutine is launched, before the verification finishes.
        log("Requesting code verification")
    }

}
