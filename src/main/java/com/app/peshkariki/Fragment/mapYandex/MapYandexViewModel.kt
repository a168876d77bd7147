/*
 * Backs a map screen's order lists, using the repository to fetch available orders, the courier's
 * own orders, a single untaken order and an online check, and publishing the outcome into the
 * shared OrdersState plus one-off error events. Each load starts a coroutine in viewModelScope,
 * maps the repository's ResultStatus or success flag to a state, and logs exceptions through
 * ErrorLogger. Taking an order is handed to the OrderTakeDelegate, which by default is built from
 * the same repository.
 */
package com.app.peshkariki.Fragment.mapYandex

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.CheckOnline.CheckOnline
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.R
import app.ui.BaseViewModel
import app.ui.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import ordertake.OrderTakeDelegate
import ordertake.RemoteOrderTakeDelegate

/**
 * Methods of OrderTakeDelegate, such as requestOrderTaking, are forwarded to orderTakeDelegate, so
 * any replacement passed in here changes how takeOrder behaves.
 */
class MapYandexViewModel(
    private val repository: RepositoryRetrofit,
    private val orderTakeDelegate: OrderTakeDelegate = RemoteOrderTakeDelegate(repository),
) : BaseViewModel<OrdersState>(OrdersState.Refresh), OrderTakeDelegate by orderTakeDelegate {

    /**
     * city and region are sent unchanged to getAvailableOrders, so they should be set before
     * loadAvailableOrders runs.
     */
    var city: String = ""
    var region: String = ""

    /**
     * Maps the online check to an error code: step_1 equal to 1 posts Error(2), and any other
     * value, such as 0, posts Error(1).
     */
    private fun applyCheckOnline(online: CheckOnline) {
        val i = if (online.step_1 == 1) 2 else 1
        state.postValue(OrdersState.Error(i))
    }


    /**
     * Sets Empty at once, then fills the state from the response, with Loading after a failed
     * request and Retry when there is no connection.
     */
    fun loadAvailableOrders() {
        state.value = OrdersState.Empty
        viewModelScope.launch {
            try {
                val result = repository.getAvailableOrders(city, region)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        ResultStatus.SUCCESS -> {
                            // The unchecked casts throw if the "orders" key is missing or holds
                            // another type; the catch below then only logs, and the state stays
                            // Empty.
                            val data = result.data as HashMap<*, *>
                            val orders = data["orders"] as List<OrderX>

                            state.postValue(OrdersState.Success(orders))
                        }

                        ResultStatus.ERROR -> {
                            // A non-blank server message is shown as is; otherwise the generic
                            // error resource is used.
                            if (!result.message.isNullOrBlank()) {
                                postEvent(ViewEvent.ErrorEvent(message = result.message.orEmpty()))
                            } else {
                                postEvent(
                                    ViewEvent.ErrorEvent(
                                        message = "",
                                        messageResId = R.string.error_while_getting_data,
                                    )
                                )
                            }

                            state.postValue(OrdersState.Loading)
                        }

                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(OrdersState.Retry)
                            postEvent(ViewEvent.ErrorEvent(message = "Отсутствует интернет. Проверьте подключение..."))
                        }

                        ResultStatus.FATAL_ERROR -> {
                            postEvent(
                                ViewEvent.ErrorEvent(
                                    message = "",
                                    messageResId = R.string.error_while_getting_data,
                                )
                            )

                            state.postValue(OrdersState.Loading)
                        }

                        else -> {}
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }
    }

    /**
     * Unlike loadAvailableOrders, the request runs on Dispatchers.IO, and a failed flag or an
     * exception both end in Loading.
     */
    fun loadMyOrders() {
        state.value = OrdersState.Empty
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { repository.getOrderList(null) }
                if (response.success) {
                    // A null orders list becomes an empty list, so Success never carries null.
                    state.postValue(OrdersState.Success(response.orders.orEmpty()))
                } else {
                    postEvent(
                        ViewEvent.ErrorEvent(
                            message = "",
                            messageResId = R.string.error_load_data,
                        )
                    )
                    state.postValue(OrdersState.Loading)
                }
            } catch (e: Exception) {
                state.postValue(OrdersState.Loading)
                ErrorLogger.logException(e)
            }
        }
    }


    /**
     * The outcome of requestOrderTaking is handled by the delegate; this only gives it a coroutine
     * scope.
     */
    fun takeOrder(orderId: String, orderText: String, confirmed: Boolean) {
        viewModelScope.launch {
            requestOrderTaking(orderId, orderText, confirmed)
        }
    }

    /**
     * Leaves the current state untouched until the request finishes and posts nothing to the state
     * on failure, only an event.
     */
    fun loadUntakenOrder(orderId: String) {
        viewModelScope.launch {
            try {
                val result = repository.getUntakenOrder(orderId)
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        val data = result.data as HashMap<*, *>
                        val orders = data["order"] as List<OrderX>
                        // Only the first order is used; an empty list posts
                        // SuccessLoadUntakenOrder(null).
                        state.postValue(OrdersState.SuccessLoadUntakenOrder(orders.firstOrNull()))
                    }

                    ResultStatus.ERROR -> {
                        // Both the server message and a fallback resource are passed on.
                        postEvent(
                            ViewEvent.ErrorEvent(
                                message = result.message.orEmpty(),
                                messageResId = R.string.error_while_getting_data,
                            )
                        )
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.ErrorEvent(message = "Произошла ошибка, обратитесь в службу поддержки"))
                    }

                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.ErrorEvent(message = "Проверте подключение к интернету"))
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }
    }


    fun resetState() {
        // Returns to Refresh, the state the view model starts in.
        state.value = OrdersState.Refresh
    }

    /**
     * Runs on Dispatchers.IO and returns the Job; only SUCCESS has an effect, and every other
     * status is ignored without an event.
     */
    fun loadCheckOnline() = viewModelScope.launch(context = Dispatchers.IO) {
        if (!isActive) {
            ErrorLogger.log("launch stoped")
            return@launch
        }
        try {
            val result = repository.checkOnlineGet()

            when (result.status) {
                ResultStatus.SUCCESS -> {
                    val data = result.data as HashMap<*, *>
                    // A missing or mistyped "checkOnline" entry makes this cast throw, which the
                    // catch below logs.
                    applyCheckOnline(data["checkOnline"] as CheckOnline)
                }

                else -> {

                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
