/*
 * Loads the client's archive orders page by page and exposes them as OrderResult state plus toast
 * events. Each getMySolnoBex call posts Failure, fetches on the IO dispatcher with the last held
 * order's id as a cursor, maps the raw orders and posts Success with the accumulated list. Any
 * error status or exception posts a toast and then Loading.
 */
package app.solnobex

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ui.ViewEvent
import app.logging.ErrorLogger
import app.order.model.OrderItem2
import app.order.model.OrderResult
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.OrderX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MyOrdersClientArchiveViewModel(
    private val mainRepository: RepositoryRetrofit,
) : BaseViewModel<OrderResult>(initialState = OrderResult.Failure) {

    /**
     * Replaced on page 1 and appended to on later pages, so each Success carries every order
     * loaded since the last page-1 call.
     */
    private var orders: MutableList<OrderItem2> = mutableListOf()

    fun getMySolnoBex(
        page: Int = 1,
    ) {
        state.value = OrderResult.Failure
        viewModelScope.launch(Dispatchers.IO) {
            if (!isActive) {
                app.logging.ErrorLogger.logMessage("launch stoped")
                return@launch
            }
            try {
                // Page 1, or an empty list, sends null; a later page sends the last held order's
                // id, e.g. page 2 after 20 orders sends the 20th order's id.
                val lastId = if (page != 1 && orders.isNotEmpty())
                    orders.last().id else null
                mainRepository.getMyArchiveOrders(lastId).run {
                    when (status) {
                        ResultStatus.SUCCESS -> {
                            // The response data must be a map whose "orders" entry is the raw
                            // OrderX list; any other shape throws and ends in the catch block.
                            val olp = (data as HashMap<Any, Any>)
                            val list = olp["orders"] as List<OrderX>
                            if (page == 1) {
                                orders = list.toArchiveOrders().toMutableList()
                            } else {
                                orders.addAll(list.toArchiveOrders())
                            }
                            state.postValue(OrderResult.Success(page, orders))
                        }

                        ResultStatus.ERROR -> {
                            postEvent(ViewEvent.Toast(message ?: "Ошибка"))
                            state.postValue(OrderResult.Loading)
                        }
                        ResultStatus.FATAL_ERROR -> {
                            postEvent(ViewEvent.Toast("Ошибка запроса"))
                            state.postValue(OrderResult.Loading)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            postEvent(ViewEvent.Toast("Отсутствует интернет"))
                            state.postValue(OrderResult.Loading)
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.logError(e)
                postEvent(ViewEvent.Toast("Ошибка запроса"))
                state.postValue(OrderResult.Loading)
            }
        }
    }
}
