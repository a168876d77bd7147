/*
 * Loads the optional services for an order, along with its order id and starting price, and lets
 * the user check or uncheck each one while a running total and an "any checked" flag are kept.
 * Construction triggers the load on the IO dispatcher, which posts the list, the id, the price and
 * a SuccessLoaded state. Toggles then rewrite the list, adjust the total and recompute the flag.
 * sendChangeServices submits the id and the current list and moves the state to FinishedState or
 * ErrorState.
 */
package com.app.peshkariki.newPesh.newTwoAuth.additionalServices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ui.ViewEvent
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus

class AdditionalServicesViewModel(private val repository: RepositoryRetrofit) :
    BaseViewModel<AdditionalServicesState>(AdditionalServicesState.LoadingState) {

    private val services: MutableLiveData<List<OrderService>> = MutableLiveData()
    /**
     * Stays empty until a successful load fills it. It is passed unchanged to sendChangeServices.
     */
    var orderId: String = ""
    /**
     * Starts at 0 and is replaced by the server's priceOrder on load. After that, only
     * toggleService changes it.
     */
    private val totalPrice: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * The load does not recompute this flag, so it stays false until the first toggle.
     */
    private val hasCheckedServices: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * This block runs after the property initializers above, so the load's answer always finds
     * them set.
     */
    init {
        loadServices()
    }

    private fun loadServices() {
        // This is set synchronously so observers see loading before the background call starts.
        // Inside the IO coroutine only postValue is used, because setting a LiveData value
        // requires the main thread.
        state.value = AdditionalServicesState.LoadingState
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val servicesList = repository.getAdditionalServices()
                when (servicesList.status) {
                    ResultStatus.SUCCESS -> {
                        @Suppress("UNCHECKED_CAST")
                        val resultServices = servicesList.data as HashMap<Any, Any>
                        @Suppress("UNCHECKED_CAST")
                        val services1 = resultServices["services"] as List<OrderService>
                        orderId = resultServices["orderId"] as String

                        val prices = resultServices["priceOrder"] as String
                        // A non-numeric price makes toInt throw; the catch logs it and shows the
                        // error state.
                        totalPrice.postValue(prices.toInt())

                        services.postValue(services1)
                        state.postValue(AdditionalServicesState.SuccessLoaded(services1, orderId))
                    }
                    ResultStatus.ERROR -> {
                        val errorMessage = servicesList.message
                        state.postValue(AdditionalServicesState.ErrorState)
                        postEvent(ViewEvent.Message(errorMessage.orEmpty()))
                    }
                    ResultStatus.FATAL_ERROR -> {
                        state.postValue(AdditionalServicesState.ErrorState)
                    }
                    ResultStatus.NO_CONNECTING -> {
                        state.postValue(AdditionalServicesState.ErrorState)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                state.postValue(AdditionalServicesState.ErrorState)
            }
        }
    }

    /**
     * Items are matched by id, and the price comes from the argument, not the list item. Example:
     * total 500 and an unchecked service priced 200 gives 700 when toggled, and toggling again
     * gives 500. Before the list loads, the map yields null and the total is untouched. Setting
     * values directly means this must be called on the main thread.
     */
    fun toggleService(service: OrderService) {
        val updatedServices = services.value?.map {
            if (it.id == service.id) {
                it.copy(isChecked = !it.isChecked)
            } else {
                it
            }
        }
        services.value = updatedServices

        //Прибавляем цену переключённой услуги к общей стоимости, если она отмечена, иначе вычитаем
        services.value?.forEach { it1 ->
            if (it1.id == service.id && it1.isChecked) {
                totalPrice.value = totalPrice.value!! + service.price
            } else if (it1.id == service.id && !it1.isChecked) {
                totalPrice.value = totalPrice.value!! - service.price
            }
        }
        updateHasCheckedServices() // Обновляем hasCheckedServices при изменении чекбокса
    }

    fun updateHasCheckedServices() {
        // The flag is true when the list is null or at least one item is checked. Example: three
        // items with one checked gives an unchecked count of 2, and 3 ≠ 2 gives true. With none
        // checked, or an empty list, the counts are equal and the flag is false.
        val checkedServicesList =
            services.value?.size // количество всех услуг в списке
        var uncheckedCount =
            0 //количество неотмеченных услуг
        services.value?.forEach { service ->
            if (!service.isChecked) {
                uncheckedCount++
            }
        }
        hasCheckedServices.value =
            checkedServicesList == null || checkedServicesList != uncheckedCount
    }

    fun getHasCheckedServicesLiveData(): LiveData<Boolean> = hasCheckedServices

    fun getTotalPriceLiveData(): LiveData<Int> = totalPrice

    fun sendChangeServices() {
        state.value = AdditionalServicesState.LoadingState
        // The coroutine runs on the main dispatcher, and only the repository call is moved to IO.
        // The list must already be loaded, or the non-null assertion throws.
        viewModelScope.launch {
            try {
                val message = withContext(Dispatchers.IO) {
                    repository.sendChangeServices(orderId, services.value!!)
                }
                when (message.status) {
                    ResultStatus.SUCCESS -> {
                        state.postValue(AdditionalServicesState.FinishedState)
                    }
                    ResultStatus.ERROR -> {
                        val errorMessage = message.message
                        state.postValue(AdditionalServicesState.ErrorState)
                        postEvent(ViewEvent.Message(errorMessage.orEmpty()))
                    }
                    ResultStatus.FATAL_ERROR -> {
                        state.postValue(AdditionalServicesState.ErrorState)
                    }
                    ResultStatus.NO_CONNECTING -> {
                        state.postValue(AdditionalServicesState.ErrorState)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // On an exception the error is only logged, and the state is not changed from
                // loading.
                ErrorLogger.log(e)
            }
        }
    }
}
