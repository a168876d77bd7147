/*
 * Backs a filter-settings screen. It loads the user, the car list and the saved FilterSettings
 * from the repository, exposes the settings and a derived weight limit as LiveData, lets the UI
 * edit the settings locally, and sends them, premium changes or a hidden-order reset back. Each
 * network call first sets a Loading or Refreshing state on the calling thread, then runs on the IO
 * dispatcher and maps the ResultStatus to a PremiumState through postValue. The edit methods only
 * act once a successful getFilter has filled the settings, and maxWeightFor reads the cars that
 * the same call stores.
 */
package com.app.peshkariki.newPesh.main.testFragmentFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ui.ViewEvent
import app.logging.ErrorLogger
import app.repository.ApiResult
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.Car
import com.app.peshkariki.Model.FilterSettings
import com.app.peshkariki.Model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewModelFilter(private val repository: RepositoryRetrofit):BaseViewModel<PremiumState>(PremiumState.Loading) {

    /**
     * Holds the repository message from the last ERROR result of onSaveSetting, clearHiddenOrder
     * or getFilter, or a fixed fallback text when that message is null, and is written just before
     * Hidden is posted; nothing clears it.
     */
    var errorMessage = ""

    /**
     * Stays null until getFilter succeeds; until then toggleOption returns early and the setters
     * keep null through value?.copy.
     */
    private val filterSettingsData = MutableLiveData<FilterSettings?>(null)
    val filterSettings:LiveData<FilterSettings?>
        get() = filterSettingsData

    /**
     * Updated by getFilter and the transport toggles but not by onWeightChanged, so after a manual
     * weight change it can differ from FilterSettings.maxWeight.
     */
    private val maxWeightData = MutableLiveData(0)
    val maxWeight:LiveData<Int>
        get() = maxWeightData

    /**
     * Read by position in maxWeightFor: 0 foot, 1 car, 2 middleCar, 3 bigCar; only a successful
     * getFilter fills it.
     */
    private var cars:MutableList<Car>? = null

    init {
        state.value = PremiumState.Loading
        // getFilter replaces the Loading state with Refreshing at once, and that state stays until
        // a result is posted.
        getFilter()
    }

    // Weight limit of the last selected transport type; 1500000 when the car list is missing
    private fun maxWeightFor(setting:FilterSettings):Int{
        // Each match overwrites result, so the highest selected index wins: with foot=1 and
        // middleCar=1 the limit is cars[2].weight, and with nothing selected it stays 0.
        var result = 0
        if(setting.foot == 1){
            result = cars?.get(0)?.weight ?: 1500000
        }
        if(setting.car == 1){
            result = cars?.get(1)?.weight ?: 1500000
        }
        if(setting.middleCar == 1){
            result = cars?.get(2)?.weight ?: 1500000
        }
        if(setting.bigCar == 1){
            result = cars?.get(3)?.weight ?: 1500000
        }
        return result
    }

    // Options 0-3 toggle transport types (at least one stays selected), 4-5 set local time, 6-8 set order day visibility
    fun toggleOption(option:Int) {
        var cloneSetting = filterSettingsData.value ?: return
        // Counts selected transport types before the change; a type is cleared only when value >
        // 1, so with only car selected, option 1 leaves car at 1.
        val value = cloneSetting.foot + cloneSetting.car + cloneSetting.middleCar + cloneSetting.bigCar
        when (option) {
            0 -> {
                if (cloneSetting.foot == 0) {
                    cloneSetting.foot = 1
                } else {
                    if (value > 1) {
                        cloneSetting.foot = 0
                    }
                }
                // Computed after the flag flips, so the LiveData and the settings field get the
                // same limit for the new selection.
                maxWeightData.value = maxWeightFor(cloneSetting)
                cloneSetting.maxWeight = maxWeightFor(cloneSetting)
            }
            1 -> {
                if (cloneSetting.car == 0) {
                    cloneSetting.car = 1
                } else {
                    if (value > 1) {
                        cloneSetting.car = 0
                    }
                }
                maxWeightData.value = maxWeightFor(cloneSetting)
                cloneSetting.maxWeight = maxWeightFor(cloneSetting)
            }
            2 -> {
                if (cloneSetting.middleCar == 0) {
                    cloneSetting.middleCar = 1
                } else {
                    if (value > 1) {
                        cloneSetting.middleCar = 0
                    }
                }
                maxWeightData.value = maxWeightFor(cloneSetting)
                cloneSetting.maxWeight = maxWeightFor(cloneSetting)
            }
            3 -> {
                if (cloneSetting.bigCar == 0) {
                    cloneSetting.bigCar = 1
                } else {
                    if (value > 1) {
                        cloneSetting.bigCar = 0
                    }
                }
                maxWeightData.value = maxWeightFor(cloneSetting)
                cloneSetting.maxWeight = maxWeightFor(cloneSetting)
            }
            // Options 4 to 8 set a field directly without touching weight; any other option
            // changes nothing but still reposts the settings.
            4 -> cloneSetting.timeLocal = 0
            5 -> cloneSetting.timeLocal = 1
            6 -> cloneSetting.orderDayVisible = 1
            7 -> cloneSetting.orderDayVisible = 2
            8 -> cloneSetting.orderDayVisible = 3

        }
        // Reassigning notifies observers even though cloneSetting is the same object that was
        // changed in place.
        filterSettingsData.value = cloneSetting
    }

    fun onSaveSetting(){
        state.value = PremiumState.Refreshing
        this.viewModelScope.launch(Dispatchers.IO) {
            // If the settings are null, result stays null, the when falls to else and no state is
            // posted after Refreshing.
            delay(1000)
            var result:ApiResult<*>? = null
            try {
                // Settings are read after the one-second delay, so edits made during it are sent.
                result = filterSettingsData.value?.let {
                    repository.setSettings(
                        it
                    )
                }
                // SUCCESS maps to Empty, ERROR to Hidden, FATAL_ERROR to Error and NO_CONNECTING
                // to Idle; clearHiddenOrder and getFilter use the same mapping except for their
                // success state.
                when(result?.status){
                    ResultStatus.SUCCESS->{
                        state.postValue(PremiumState.Empty)
                    }
                    ResultStatus.ERROR->{
                        errorMessage = result.message ?: "Ошибка"
                        state.postValue(PremiumState.Hidden)
                    }
                    ResultStatus.FATAL_ERROR->{
                        state.postValue(PremiumState.Error)
                    }
                    ResultStatus.NO_CONNECTING->{
                        state.postValue(PremiumState.Idle)
                    }
                    else -> {}
                }
            }catch (e:Exception) {
                // Only logs, so the state stays at Refreshing.
                ErrorLogger.log(e)
            }

        }
    }

    fun changePremium(isPremium:Boolean){
        // The repository takes the flag as the text "1" or "0".
        val premium = if(isPremium){
            "1"
        } else{
            "0"
        }
        state.value = PremiumState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            var result:ApiResult<*>? = null
            try {
                result = repository.setPremium(premium)
                // Outcomes go out as one-shot events via postEvent; ERROR and SUCCESS also post
                // SuccessChangePremium with the requested flag, while the other two statuses post
                // only an event and leave the state at Loading.
                when (result.status) {
                    ResultStatus.ERROR -> {
                        state.postValue(PremiumState.SuccessChangePremium(isPremium))
                        postEvent(ViewEvent.ShowError(result.message ?: "Ошибка"))
                    }
                    ResultStatus.NO_CONNECTING ->{
                        postEvent(ViewEvent.ShowError("Произошла ошибка. Попробуйте позже или обратитесь в службу поддержки"))
                    }
                    ResultStatus.FATAL_ERROR ->{
                        postEvent(ViewEvent.ShowError("Нет подключения к интернету"))
                    }
                    ResultStatus.SUCCESS -> {
                        state.postValue(PremiumState.SuccessChangePremium(isPremium))
                        // The success event carries result.data converted with toString.
                        postEvent(ViewEvent.ShowError(result.data.toString()))
                    }
                }
            }catch (e:Exception){
                ErrorLogger.log(e)
            }
        }
    }

    fun clearHiddenOrder(){
        state.value = PremiumState.Refreshing
        this.viewModelScope.launch(Dispatchers.IO) {
            var result:ApiResult<*>? = null
            try {
                result = repository.clearHideOrder()
                when(result.status){
                    ResultStatus.SUCCESS->{
                        // The hidden-order count is not reloaded here; only the state changes to
                        // Unknown.
                        state.postValue(PremiumState.Unknown)
                    }
                    ResultStatus.ERROR->{
                        errorMessage = result.message ?: "Ошибка"
                        state.postValue(PremiumState.Hidden)
                    }
                    ResultStatus.FATAL_ERROR->{
                        state.postValue(PremiumState.Error)
                    }
                    ResultStatus.NO_CONNECTING->{
                        state.postValue(PremiumState.Idle)
                    }
                }
            }catch (e:Exception) {
                ErrorLogger.log(e)
            }

        }
    }

    fun getFilter(){
        state.value = PremiumState.Refreshing
        this.viewModelScope.launch(Dispatchers.IO) {
            var result:ApiResult<*>? = null
            try {
                result = repository.getUser()
                when(result.status){
                    ResultStatus.SUCCESS->{
                        // Expects a map with the keys cars, settings, user and hiddenOrders; a
                        // missing key or wrong type throws into the catch, leaving the state at
                        // Refreshing.
                        result.data as HashMap<Any, Any>
                        // Must be stored before maxWeightFor runs on the next lines.
                        cars = result.data["cars"] as MutableList<Car>
                        val settings = result.data["settings"] as FilterSettings

                        maxWeightData.postValue(maxWeightFor(settings))

                        filterSettingsData.postValue(settings)
                        val user = result.data["user"] as User
                        val userInfoX = user.premiumInfo
                        // hiddenOrders comes as text and is parsed with toInt; a non-numeric value
                        // throws after cars, weight and settings have already been set.
                        state.postValue(PremiumState.Success(userInfoX,user.premium,(result.data["hiddenOrders"] as String).toInt()))
                    }
                    ResultStatus.ERROR->{
                        errorMessage = result.message ?: "Ошибка"
                        state.postValue(PremiumState.Hidden)
                    }
                    ResultStatus.FATAL_ERROR->{
                        state.postValue(PremiumState.Error)
                    }
                    ResultStatus.NO_CONNECTING->{
                        state.postValue(PremiumState.Idle)
                    }
                }
            }catch (e:Exception) {
                ErrorLogger.log(e)
            }

        }
    }

    fun setFilterValueWithLabel(filterValueInt:Int){
        // Passes the value positionally to the first two FilterSettings parameters, for example 5
        // and "5".
        filterSettingsData.value = filterSettingsData.value?.copy(filterValueInt,filterValueInt.toString())
    }

    fun setFilterValue(filterValueInt:Int){
        // Replaces only the first constructor parameter and keeps the label unchanged.
        filterSettingsData.value = filterSettingsData.value?.copy(filterValueInt)
    }
    fun onWeightChanged(maxWeight:Int){
        // Leaves the maxWeight LiveData at its last derived value.
        filterSettingsData.value = filterSettingsData.value?.copy(maxWeight = maxWeight)
    }
    fun setTimeLocal(timeLocal:Int){
        // Sets the same field as toggleOption options 4 and 5 but accepts any integer.
        filterSettingsData.value = filterSettingsData.value?.copy(timeLocal = timeLocal)
    }
}
