/*
 * Holds the login screen's credentials, a rolling PIN buffer and the selected API server URL, and
 * reports results to the UI as LoginEvent states and ViewEvent events through the base view model.
 * On creation it reads the stored URL into urlLiveData. getDev checks or repairs the stored URL
 * and posts a server label, and setUrl replaces the stored URL. authenticate checks the fields,
 * posts one state before and one after the repository call, then turns the result status into a
 * state or dialog. The login "dev" together with a particular PIN in the buffer skips
 * authorization and only rereads the URL.
 */
package com.app.peshkariki.newPesh.newTwoAuth.newLogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.util2.ApiUrls
import com.app.peshkariki.Model.User
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.BaseViewModel
import app.ui.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import java.util.Locale

class LoginTwoViewModel(private var repository: RepositoryRetrofit) :
    BaseViewModel<LoginEvent>(LoginEvent.Retry) {

    /**
     * Login and password are replaced on every text change and read only by auth, so until they
     * are set auth stops at its empty-field checks.
     */
    private var login = ""
    private var password = ""
    /**
     * Written only by appendDigit; when each appended digit is one character it keeps at most the
     * last six.
     */
    private var pin = ""
    var url = ""
        private set
    /**
     * Filled once from init; later URL changes update only the url field, not this LiveData.
     */
    val urlLiveData = MutableLiveData("")

    init {
        getUrlRepo()
    }

    // Возвращает название сервера по url. Для неизвестного url ошибка
    // отправляется в Crashlytics, пользователю показывается сообщение с кодом 2038.
    private fun getInitialSelection(url: String): String {
        // For example, the alt5 URL gives "alt5". getDev never passes the production URL here,
        // because it posts an empty label for that URL instead.
        return when (url) {
            "https://alt2.delivery.example/eApis/app/" -> "alt2"
            "https://alt3.delivery.example/eApis/app/" -> "alt3"
            "https://alt4.delivery.example/eApis/app/" -> "alt4"
            "https://alt5.delivery.example/eApis/app/" -> "alt5"
            "https://alt6.delivery.example/eApis/app/" -> "alt6"
            "https://alt7.delivery.example/eApis/app/" -> "alt7"
            "https://alt8.delivery.example/eApis/app/" -> "alt8"
            "https://alt9.delivery.example/eApis/app/" -> "alt9"
            "https://alt10.delivery.example/eApis/app/" -> "alt10"
            "https://delivery.example/eApis/app/" -> "Боевой режим"
            "https://test-api.delivery.example/eApis/app/" -> "test-api"
            "https://alt.delivery.example/eApis/app/" -> "alt"
            else -> {
                // A URL missing from the table but accepted by ApiUrls.isApiUrl is used as its own
                // label, and no error is recorded.
                if (ApiUrls.isApiUrl(url)) return url
                FirebaseCrashlytics.getInstance().recordException(
                    IllegalArgumentException(
                        "NewLoginTwoViewModel.getInitialSelection(String):\n" +
                                "Wrong url provided: $url"
                    )
                )
                postEvent(
                    ViewEvent.ShowError(
                        "Что-то пошло не так. " +
                                "Пожалуйста, переустановите приложение или свяжитесь со службой поддержки," +
                                " сообщите код ошибки: 2038.", null, null
                    )
                )
                "Код ошибки 2038."
            }
        }
    }

    /**
     * Keeps the stored URL when ApiUrls accepts it; otherwise writes the production URL to both
     * the field and the repository, so later reads return an accepted URL.
     */
    private suspend fun verifyUrl() {
        url = repository.getUrl()
        if (ApiUrls.isApiUrl(url)) {
            return
        }
        url = "https://delivery.example/eApis/app/"
        repository.setUrl("https://delivery.example/eApis/app/")
    }

    fun appendDigit(digit: String) {
        // Rolling buffer: with pin "123456", appending "7" drops the oldest character and gives
        // "234567".
        if (pin.length == 6) {
            pin = pin.substring(1)
        }
        pin += digit
    }

    fun onLoginChanged(newLogin: String) {
        login = newLogin
        // Whitespace-only input counts as empty, the same trimming rule auth applies before it
        // calls the repository.
        if (newLogin.trim().isEmpty()) {
            postState(LoginEvent.ShowToast)
        } else {
            postState(LoginEvent.HideLoading)
        }
    }

    fun onPasswordChanged(newPassword: String) {
        password = newPassword
        // Posts the same state for an empty password that auth posts when it rejects one.
        if (newPassword.trim().isEmpty()) {
            postState(LoginEvent.OpenForgotPassword)
        } else {
            postState(LoginEvent.OpenRegistration)
        }
    }

    private fun postState(state: LoginEvent) {
        // postValue lets this be called from the IO dispatcher inside auth; if several values are
        // posted before the main thread runs, observers may see only the last one.
        super.state.postValue(state)
    }

    private fun isDevPin(): Boolean {
        return pin == "123231"
    }

    private fun getUrlRepo() {
        // Runs on viewModelScope's main dispatcher; the URL is read once, when the view model is
        // created.
        viewModelScope.launch {
            urlLiveData.postValue(repository.getUrl())
        }
    }

    // Для логина "dev" с введённым dev-пин-кодом только перечитывает url сервера.
    // Иначе проверяет, что логин и пароль не пустые, и авторизует пользователя.
    private fun auth() {
        viewModelScope.launch(Dispatchers.IO) {
            // The login check ignores case. A "dev" login with any other PIN goes on to the normal
            // checks and authorization.
            if (login.lowercase(Locale.getDefault()) == "dev") {
                if (isDevPin()) {
                    url = repository.getUrl()
                    postState(LoginEvent.ShowSnackbar)
                    return@launch
                }
            }

            if (login.trim().isEmpty()) {
                postState(LoginEvent.ShowToast)
                return@launch
            }
            if (password.trim().isEmpty()) {
                postState(LoginEvent.OpenForgotPassword)
                return@launch
            }

            // state.value must be set on the main thread, so this switches to Main; ShowError is
            // set before the network call and ClearFields after it returns.
            withContext(Dispatchers.Main) {
                state.value = LoginEvent.ShowError
            }

            try {
                val result = repository.auth(login, password)
                withContext(Dispatchers.Main) {
                    state.value = LoginEvent.ClearFields
                }
                withContext(Dispatchers.IO) {
                    when (result.status()) {
                        ResultStatus.SUCCESS -> {
                            // The SUCCESS payload is cast to a map holding a "user" entry; a
                            // payload of another shape throws, and the catch below logs it.
                            val map = result.data() as HashMap<Any, Any>
                            val user = map["user"] as User
                            // Approval 0 posts NavigateBack; any other value posts ShowLoading.
                            if (user.approval == 0) {
                                postState(LoginEvent.NavigateBack)
                            } else {
                                postState(LoginEvent.ShowLoading)
                            }

                        }

                        ResultStatus.ERROR -> {
                            // A null message falls back to the word also used as the dialog title.
                            val errorMsg = result.message() ?: "Ошибка"
                            postState(
                                LoginEvent.ShowDialog(
                                    "Ошибка",
                                    errorMsg,
                                    isCancelable = false,
                                    isButtonShow = true
                                )
                            )

                        }

                        ResultStatus.FATAL_ERROR -> {
                            postState(
                                LoginEvent.ShowDialog(
                                    "Ошибка",
                                    "Произошла ошибка при загрузке данных",
                                    isCancelable = false,
                                    isButtonShow = true
                                )
                            )
                        }

                        ResultStatus.NO_CONNECTING -> {
                            postState(
                                LoginEvent.ShowDialog(
                                    "Ошибка",
                                    "Нет подключения к интернету",
                                    isCancelable = false,
                                    isButtonShow = true
                                )
                            )
                        }

                        else -> {}
                    }
                }

            } catch (e: Exception) {
                // Exceptions are only logged; no state is posted here, so the last state observers
                // received stays in place.
                ErrorLogger.log(e)
            }
        }
    }


    // Проверяет сохранённый url и сообщает, какой сервер разработчика выбран
    // (пустая строка для боевого сервера).
    fun getDev() {
        // verifyUrl runs first so that a stored URL ApiUrls rejects is replaced before it is read
        // back; the production URL is reported as an empty label.
        viewModelScope.launch {
            verifyUrl()
            url = repository.getUrl()

            if (url == "https://delivery.example/eApis/app/") {
                postState(LoginEvent.ShowDevServer(""))
            } else {
                postState(LoginEvent.ShowDevServer(getInitialSelection(url)))
            }
        }
    }

    fun authenticate() = auth()

    fun setUrl(i: Int, text: CharSequence) {
        viewModelScope.launch {
            val url2: String  = when (i) {
                0 -> {
                    "https://delivery.example/eApis/app/"
                }

                else -> {
                    "https://$text.delivery.example/eApis/app/"
                }

            }
            val isDev = repository.setUrl(url2)
            // The url field takes the new value whatever setUrl returns, but the message and
            // ShowDevServer are posted only when it returns true.
            url = url2
            if (isDev){
                if (i == 0) { postEvent(ViewEvent.ShowMessage("Режим разработчика успешно выключен"))
                        postState(LoginEvent.ShowDevServer(""))

                } else {
                    postEvent(ViewEvent.ShowMessage("Режим разработчика успешно включен"))
                    postState(LoginEvent.ShowDevServer(text.toString()))

                }
            }
        }
    }
}
