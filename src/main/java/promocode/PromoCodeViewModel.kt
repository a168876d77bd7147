/*
 * Loads the client's promo code once, from init, and reports progress as LoadState on LiveData. On
 * success, promoCode and formText are filled before LOADED is posted, so observers that read them
 * on LOADED see the values. Each repository status maps to one LoadState, and exceptions are
 * logged and mapped to ERROR.
 */
package promocode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.logging.ErrorLogger

internal class PromoCodeViewModel(
    private val repository: RepositoryRetrofit
) : ViewModel() {

    private val stateData = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> get() = stateData

    var promoCode: String? = null

    var formText: String? = null

    val formHint: String? = null

    init {
        loadPromoCode()
    }

    private fun loadPromoCode() = viewModelScope.launch {
        // If the scope is already cancelled when the coroutine starts, it logs the stop and skips
        // the load.
        if (!isActive) {
            ErrorLogger.log("launch stoped")
            return@launch
        }
        // viewModelScope runs on the main dispatcher, so setValue is allowed here; the later
        // updates use postValue.
        stateData.value = LoadState.LOADING
        try {
            val response = repository.getClientPromoCode()
            when (response.status) {
                ResultStatus.SUCCESS -> {
                    // These casts throw if data or either field has another type; the catch below
                    // logs it and posts ERROR.
                    val data = response.data as HashMap<*, *>
                    promoCode = data["promoCode"] as String
                    formText = data["formText"] as String
                    stateData.postValue(LoadState.LOADED)
                }
                ResultStatus.ERROR -> stateData.postValue(LoadState.ERROR)
                ResultStatus.FATAL_ERROR -> stateData.postValue(LoadState.FATAL_ERROR)
                ResultStatus.NO_CONNECTING -> stateData.postValue(LoadState.ERROR_INTERNET)
                else -> run {}
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            stateData.postValue(LoadState.ERROR)
        }
    }
}
