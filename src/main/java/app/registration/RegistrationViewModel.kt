/*
 * Keeps a registration form's fields and an ApiResult state stream that the screen observes
 * through getState, loads the city list when created, and sends the registration request through
 * RepositoryRetrofit. Each setter stores its input and calls updateFormState, which sets one of
 * two results from the same length and city rules that isFormValid checks later. Submission goes
 * through onCaptchaSubmitted, or through checkCaptchaAvailability when no captcha is offered. Both
 * call register, which runs in viewModelScope and reports each repository status as a series of
 * state values. Field values persist between calls, so a later submit reuses whatever was last
 * entered.
 */
package app.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.ResponseCity
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import state.ApiResult
import state.ApiResult.ApiResultFactory
import state.ApiResult.BlacklistAdded
import state.ApiResult.BlacklistRemoved
import state.ApiResult.CourierFined
import state.ApiResult.CourierOnMap
import state.ApiResult.ErrorMessage
import state.ApiResult.FatalError
import state.ApiResult.FavoriteAdded
import state.ApiResult.Idle
import state.ApiResult.Loading
import state.ApiResult.NoConnection
import state.ApiResult.OrderCancelled
import state.ApiResult.OrderError
import state.ApiResult.OrderFatalError
import state.ApiResult.OrderLoaded
import state.ApiResult.OrderNoConnection
import state.ApiResult.RatingError
import state.ApiResult.RatingSent
import state.ApiResult.TicketFound

class RegistrationViewModel(
    private val repository: RepositoryRetrofit,
) : ViewModel() {
    /**
     * Single channel for all UI signals; observers only ever see it as read-only LiveData through
     * getState.
     */
    private val state = MutableLiveData<ApiResult>()
    /**
     * Filled once by loadCities in the same order as cities, which is what makes the index passed
     * to selectCity line up with the spinner position.
     */
    private val cityNames: ArrayList<String> = ArrayList()

    /**
     * Sent to the server as rezerwUser, separate from the token given to onCaptchaSubmitted.
     */
    private var captchaToken: String? = null
    private var cities: List<ResponseCity>? =null

    private var phone: String = ""

    private var cityId: String = ""

    /**
     * Stays -1 until selectCity receives a non-empty value.
     */
    private var cityIndex: Int = -1

    private var userType: String = ""

    var cityName: String = ""
        private set

    var password: String = ""
        private set

    private var contactName: String = ""
    private var identificationNumber: String = ""

    var errorMessage: String = ""
        private set

    var typeNotice: String = ""


    /**
     * resetState runs first, so observers see TicketFound before loadCities posts its own states.
     */
    init {
        resetState()
        loadCities()
    }

    /**
     * Needs an identification number of at least 18 characters, a password of at least 6 and a
     * chosen city; phone is not checked here. Example: ID of 18 characters, password "secret", a
     * city set and userType "1" gives ErrorMessage. If any rule fails, the result is
     * ApiResultFactory.
     */
    private fun updateFormState() {
        // Логика обновления состояния формы
        if (identificationNumber.length > 17
            && password.length> 5 &&
            cityId.isNotEmpty()) {
            // For userType "2" the contact name also has to be filled before ErrorMessage is set.
            if (userType == "2"){
                if(contactName.isNotEmpty()){
                    state.value = ErrorMessage
                } else {
                    state.value = ApiResultFactory
                }
            }else{
                state.value = ErrorMessage

            }



        } else {
           state.value =ApiResultFactory
        }
    }
    fun setPhone(newPhone: CharSequence?) {
        phone = newPhone?.toString() ?: ""
        updateFormState()
    }
    fun setContactName(value: CharSequence?) {
        contactName = value?.toString() ?: ""
        updateFormState()
    }
    fun selectCity(value: String, index: Int) {
        if (value.isEmpty()) return
        // The index is stored even when no city name matches below, so it can point at a city
        // whose cityId was never set.
        cityIndex = index
        // Runs a linear search by exact name and stops at the first match; before loadCities
        // succeeds, cities is null and nothing happens.
        cities?.let { list ->
            for (item in list) {
                if (item.cityName == value) {
                    cityId = item.cityId.toString()
                    cityName = item.cityName
                    state.value = OrderLoaded // Уведомляем об изменении UI state
                    break
                }
            }
        }
        updateFormState() // Всегда вызываем для обновления состояния формы

    }
    fun setPassword(value: CharSequence?) {
        password = value?.toString() ?: ""
        updateFormState()
    }
    fun setIdentificationNumber(value: CharSequence?) {
        identificationNumber = value?.toString() ?: ""
        updateFormState()
    }

    // Проверка полей формы
    val isFormValid: Boolean
        get() {
            // Every check runs and each failure overwrites state, so only the last failing check
            // is left visible. Example: a 10-character ID together with the password "abc" leaves
            // NoConnection, not OrderNoConnection.
            var isValid = true

            if (identificationNumber.length < 18) {
                state.value = OrderNoConnection
                isValid = false
            }
            if (cityId.isEmpty()) {
                state.value = OrderFatalError
                isValid = false
            }
            if (phone.isEmpty()) {
                state.value = Loading
                isValid = false
            }
            if (password.length < 6) {
                state.value = NoConnection
                isValid = false
            }
            if (userType == "2") {
                if (contactName.isEmpty()) {
                    state.value = Idle
                    isValid = false
                }
            }

            return isValid // Возвращаем результат валидации
        }

    /**
     * Reading isFormValid also sets state for failed checks, so an invalid submit still updates
     * the UI.
     */
    fun onCaptchaSubmitted(token: String) {
        if (isFormValid) {
            state.value = OrderError
            register(token)
        }
    }

    private fun register(token: String) {
        viewModelScope.launch {
            try {
                state.postValue(CourierFined(true))

                // Sends the current field values with the captchaToken field as rezerwUser and
                // this call's token as captchaToken.
                val result = repository.register(
                    contactName = contactName,
                    password = password,
                    cityId = cityId,
                    phone = phone,
                    userType = userType,
                    identificationNumber =identificationNumber,
                    rezerwUser = captchaToken,
                    captchaToken = token
                )

                state.postValue(CourierFined(false))

                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        val data = result.data as HashMap<*, *>
                        // If the key is missing, toString on null stores the text "null".
                        typeNotice = data["typeNotice"].toString()
                        // Each setValue reaches active observers right away and in order, so
                        // RatingError is dispatched before BlacklistAdded.
                        state.value = RatingError
                        state.value = BlacklistAdded
                    }

                    ResultStatus.ERROR -> {
                        // Code 1 carries the server message with the entered identification
                        // number; other error codes store the message in errorMessage for the
                        // screen to read.
                        if (result.code == 1) {
                            state.value = FavoriteAdded(
                                result.message ?: "Ошибка",
                                identificationNumber
                            )
                            state.value = RatingError
                        } else {
                            errorMessage = result.message ?: "Ошибка"
                            state.value = RatingError
                            state.value = OrderCancelled
                        }
                    }

                    ResultStatus.FATAL_ERROR -> {
                        errorMessage = "Произошла ошибка при загрузке данных"
                        state.value = RatingError
                        state.value = OrderCancelled
                    }

                    ResultStatus.NO_CONNECTING -> {
                        state.value = CourierOnMap
                        state.value = RatingError
                    }
                }
            } catch (e: Exception) {
                // Логирование ошибки
                ErrorLogger.log(e)
            }
        }
    }

    private fun resetState() {
        state.value = TicketFound // Сброс состояния
    }

    fun setCaptchaToken(token: String?) {
        captchaToken = token
    }

    fun setUserType(value: String) {
        userType = value
    }
    fun getUserType(): String = userType
    fun requestCaptcha() {
        state.value = BlacklistRemoved
    }

    /**
     * If the repository reports a captcha, the screen is sent FatalError; if not, registration
     * starts at once.
     */
    fun checkCaptchaAvailability()= viewModelScope.launch {
        try {
            state.value = CourierFined(true)
            val isAvailable = repository.checkIfCaptchaAvailable()
            if (isAvailable) {
                state.postValue(CourierFined(false))
                state.postValue(FatalError)
            } else {
                // Calls register with an empty token and skips the isFormValid check that
                // onCaptchaSubmitted performs.
                register("")
            }
        } catch (expression: Throwable) {
            ErrorLogger.log(expression)
        }
    }

    // Геттер для состояния
    fun getState(): LiveData<ApiResult> {
        return state
    }

    /**
     * Returns the live list itself, so names that loadCities adds later appear in the caller's
     * reference.
     */
    fun getCityNames(): ArrayList<String> {
        return cityNames
    }

    // Метод для получения индекса выбранного города
    fun getCityIndex(): Int = cityIndex

    /**
     * Загрузка списка городов.
     */
    private fun loadCities() = viewModelScope.launch {
        // Called from init on the main-thread scope, so setValue is allowed here before the
        // suspend call.
        state.value = CourierFined(true)

        val result = repository.getCities()

        when (result.status) {
            ResultStatus.SUCCESS -> {

                // cities and cityNames are both filled from the same list, which keeps their
                // positions in step for selectCity.
                val list = result.data as List<ResponseCity>
                cities = list
                // Names are added without clearing first, so a second successful load would list
                // each city twice.
                list.forEach { item ->
                cityNames.add(item.cityName)
            }
                state.value = CourierFined(false)
                state.postValue(RatingSent)
            }

            // Stores the message text for the screen; a null message becomes the string "null".
            ResultStatus.ERROR -> {
                errorMessage = result.message.toString()
                state.postValue(CourierFined(false))
                state.postValue(OrderCancelled)
            }

            ResultStatus.FATAL_ERROR -> {
                state.postValue(CourierFined(false))
                state.postValue(CourierOnMap)
            }

            ResultStatus.NO_CONNECTING -> {
                state.value = CourierFined(false)
                state.postValue(CourierOnMap)
            }

            else -> {}
        }
    }
}
