/*
 * Keeps the orders screen state as LiveData and fills it from the repository. loadOrders fetches a
 * page off the main thread and maps it with OrderMapper. It then merges the result into the cached
 * list and publishes it. closeInfo and shopOrderTakenByCourier each send one action and publish a
 * state only for certain outcomes. Observers read every result through state, while mutableState
 * stays private to this class.
 */
package app.orders2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.order.items.OrderListItem
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.orderstate.ListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrdersViewModel(
    private val repository: RepositoryRetrofit
) : ViewModel() {

    private val mutableState = MutableLiveData<ListState>()
    val state: LiveData<ListState> = mutableState

    /**
     * This list accumulates across pages. A load of page 1 replaces it, and it also supplies the
     * cursor for later pages.
     */
    private var orders: List<OrderListItem.FullOrderItem> = emptyList()

    fun loadOrders(page: Int = 1) {
        // Loading is set synchronously with setValue, so callers must be on the main thread.
        mutableState.value = ListState.Loading(true)

        viewModelScope.launch {
            try {
                // Pages after the first continue from the last loaded order
                val lastSerial = if (page != 1 && orders.isNotEmpty()) orders.last().serialNumber else null

                val response = withContext(Dispatchers.IO) {
                    // lastSerial is null for page 1, and also for a later page when nothing has
                    // been loaded yet.
                    repository.getOrderList(lastSerial)
                }
                if (response.success) {
                    val newItems = OrderMapper.mapOrders(response.orders)
                    // If 20 orders are loaded and page 2 brings 20 more, the list holds 40. Page 1
                    // discards the earlier items.
                    orders = if (page != 1) {
                        orders + newItems
                    } else {
                        newItems
                    }
                    // SetInfoString is set before SetOrderNew in the same frame, so an observer that only
                    // reads the latest value (a stopped screen) still gets the list, which travels in SetOrderNew only.
                    mutableState.value = ListState.SetInfoString(response.info?.message)
                    mutableState.value = ListState.SetOrderNew(orders, page)
                } else {
                    // The server's message is shown when present; otherwise a fixed fallback text
                    // is used.
                    mutableState.value = ListState.ShowError(
                        response.message ?: "Не удалось загрузить данные"
                    )
                }
            } catch (e: Exception) {
                // Any exception, including a bad colour during mapping, yields the same generic
                // error, and the exception is logged.
                mutableState.value = ListState.ShowError("Не удалось загрузить данные")
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * The state becomes IdleState only when the repository reports success; a failure leaves the
     * current state untouched.
     */
    fun closeInfo(orderId: Long) {
        viewModelScope.launch {
            val success = repository.closeInfo(orderId)
            if (success) {
                mutableState.value = ListState.IdleState
            }
        }
    }

    fun shopOrderTakenByCourier(oid: String) {
        viewModelScope.launch {
            try {
                val result = repository.shopOrderTakenByCourier(oid)
                // Switching to Main before assigning keeps the setValue call on the main thread.
                withContext(Dispatchers.Main) {
                    // Statuses not listed here publish nothing, so the state stays as it was.
                    when (result.status) {
                        ResultStatus.SUCCESS -> mutableState.value = ListState.HiddenState
                        ResultStatus.ERROR,
                        ResultStatus.NO_CONNECTING,
                        ResultStatus.FATAL_ERROR -> {
                            val msg = result.message ?: "Ошибка"
                            mutableState.value = ListState.ShowError(msg)
                        }
                        else -> Unit
                    }
                }
            } catch (e: Exception) {
                // Exceptions here are only logged, and no error state reaches the screen.
                ErrorLogger.log(e)
            }
        }
    }
}
