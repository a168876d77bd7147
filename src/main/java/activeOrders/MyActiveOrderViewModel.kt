/*
 * Loads active orders through the tracking repository and publishes each stage as a ListState on
 * LiveData. A refresh sets Loading(true), runs the repository search in viewModelScope, clears
 * loading, then maps the result to Empty, Success, Error or Failure.
 */
package activeOrders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import state.ListState
import app.logging.ErrorLogger
import app.repository.RepositoryResult
import app.repository.orderTracking.OrderTrackingRepository
import kotlinx.coroutines.launch

/**
 * ActiveOrderViewModel.
 * <p/>
 * При помощи репозитория
 * загружает и отображает активных заказов.
 */
class ActiveOrderViewModel(
    private val orderTrackingRepository: OrderTrackingRepository
) : ViewModel() {

    /**
     * Only this class writes the state; observers read it through getState.
     */
    private val state = MutableLiveData<ListState>()
    val getState: LiveData<ListState>
        get() = state

    private fun getOrders() {
        // Set before launching so observers see loading at once; no value is emitted until refresh
        // is first called.
        state.value = ListState.Loading(true)
        viewModelScope.launch {
            try {
                val result = orderTrackingRepository.searchTrackingOrders()
                // Loading is cleared before the result is mapped, so observers get Loading(false)
                // followed by the outcome.
                state.value = ListState.Loading(false)
                when (result) {
                    is RepositoryResult.Success -> {
                        if (result.data.isEmpty()) {
                            // A successful but empty list maps to Empty rather than to Success.
                            state.value = ListState.Empty
                        } else {
                            state.value = ListState.Success(result.data)
                        }
                    }
                    is RepositoryResult.Error -> state.postValue(ListState.Error(result.error))
                    is RepositoryResult.NoConnection -> {
                        state.postValue(ListState.Failure("Проверьте подключение к интернету"))
                    }
                }
            } catch (e: java.lang.Exception) {
                // A thrown exception is logged, then loading ends and the failure is shown.
                ErrorLogger.log(e)
                state.value = ListState.Loading(false)
                // localizedMessage can be null, in which case the exception's toString text is
                // shown.
                state.value = ListState.Failure(e.localizedMessage ?: e.toString())
            }
        }
    }

    fun refresh() {
        getOrders()
    }
}
