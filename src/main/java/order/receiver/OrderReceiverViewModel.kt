/*
 * Takes a tracking code and a phone number from input, checks them, and looks up the order through
 * the repository, publishing every outcome as a MapViewState on one LiveData. setCode and setPhone
 * store the cleaned values and emit UpdateEnabled. confirm either starts loadOrder or emits the
 * matching invalid states. clearState resets the stream to null, so observers must accept null.
 */
package order.receiver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryResult
import app.repository.orderTracking.OrderTrackingRepository
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import viewstate.MapViewState

internal class OrderReceiverViewModel(private val orderTrackingRepository: OrderTrackingRepository) :
    ViewModel() {

    /**
     * Each holds the last accepted value or an empty string; they are read by loadOrder only after
     * confirm has seen both flags true.
     */
    private var phone = ""
    private var code = ""
    private var phoneValid = false
    private var codeValid = false

    private val stateData  = MutableLiveData<MapViewState?>()
    val state: LiveData<MapViewState?>
        get() = stateData

    /**
     * Sets Loading(true) at once on the main thread, then in a coroutine posts Loading(false)
     * before the result state, so the spinner state comes first.
     */
    private fun loadOrder() {
        stateData.value = MapViewState.Loading(true)
        viewModelScope.launch {
            try {
            val result = orderTrackingRepository.searchTrackingOrder(code, phone)
            stateData.postValue(MapViewState.Loading(false))

            when (result) {
                is RepositoryResult.Success -> stateData.postValue(
                    MapViewState.OrderFound(
                        code,
                        phone
                    )
                )

                is RepositoryResult.Error -> stateData.postValue(MapViewState.Error(result.message))
                is RepositoryResult.NoConnection -> stateData.postValue(
                    MapViewState.NoConnection(
                        "Нет подключения к интернету"
                    )
                )
            }}catch (e:Exception){
                // Catches failures from the repository call and the result mapping; the exception
                // is logged and a generic error message is posted.
                ErrorLogger.logException(e)
                stateData.postValue(MapViewState.Error("Произошла ошибка при загрузке данных"))

            }

        }
    }

    fun confirm(){
        if(phoneValid && codeValid)
            loadOrder()
        else{
            // When both fields are invalid, CodeInvalid is set and then replaced by PhoneInvalid;
            // setValue hands each one to active observers at the moment it is set.
            if (!codeValid)
                stateData.value = MapViewState.CodeInvalid
            if (!phoneValid)
                stateData.value = MapViewState.PhoneInvalid

        }
    }

    /**
     * Null input is ignored, keeping the previous code and validity; e.g. an empty or 3-character
     * code clears the stored code and marks it invalid.
     */
    fun setCode(code: CharSequence?) {
        if (code != null) {
            val length = code.length
            // Bounds are inclusive: 4 and 14 characters pass, 15 fails.
            codeValid = (length in 4..14)
            this.code = if (codeValid) code.toString() else ""
            updateEnabled()
        }
    }


    fun setPhone(phone: String?) {
        if (phone != null) {

            // Any non-empty string is accepted, with no format or length check; for example
            // "89001234567" is stored as "+79001234567".
            if (phone != "") {
                // Only the leading "8" is turned into the "+7" country prefix
                this.phone = if (phone.startsWith("8")) phone.replaceFirst("8", "+7") else phone
                phoneValid = true
            } else {
                this.phone = ""
                phoneValid = false
            }
            updateEnabled()
        }
    }

    /**
     * Called after each non-null setter input, so the view can enable confirm only when both
     * fields pass.
     */
    private fun updateEnabled(){
        stateData.value = MapViewState.UpdateEnabled(phoneValid && codeValid)

    }

    fun clearState(){
        stateData.value = null
    }
}
