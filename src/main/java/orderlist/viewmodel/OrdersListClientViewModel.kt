/*
 * Loads the orders available at a given location and exposes them as LiveData, alongside a state
 * stream of OrderListEvent values and one-off ViewEvent messages from BaseViewModel.
 * getAvailableOrders unpacks the repository's map result into an AvailableOrderResponse, flags
 * group headers and publishes the list. toggleOrderOpen, selectOrder and removeOrder then rewrite
 * that list locally with copied items. hideOrder and resetHiddenOrders reload with the coordinates
 * saved by the last getAvailableOrders call, so that call should come first. Order taking is
 * forwarded to an OrderTakeDelegate.
 */
package orderlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Fragment.CheckOnline.OnlineAvatar
import com.app.peshkariki.Fragment.CheckOnline.onlineprofile.OnlineProfile
import com.app.peshkariki.Fragment.ordersListClient.OrderListEvent
import com.app.peshkariki.Model.AvailableOrderResponse
import com.app.peshkariki.Model.ButtonInfo
import com.app.peshkariki.Model.CheckOnline.CheckOnline
import com.app.peshkariki.Model.FilterSettings
import com.app.peshkariki.Model.OrderInfo
import com.app.peshkariki.Model.OrderStatistics
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.Model.SettingsAvailableOrder
import com.app.peshkariki.Model.User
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
 * The delegate defaults to a RemoteOrderTakeDelegate built on the same repository, and `by`
 * forwards every OrderTakeDelegate member to it; state starts as Loading.
 */
class OrdersListClientViewModel(
    private val repositoryRetrofit: RepositoryRetrofit,
    private val orderTakeViewModelDelegate: OrderTakeDelegate = RemoteOrderTakeDelegate(repositoryRetrofit)
) : BaseViewModel<OrderListEvent>(OrderListEvent.Loading), OrderTakeDelegate by orderTakeViewModelDelegate {

    /**
     * Holds the whole last successful response, including statistics, info, button and settings
     * parts that are not copied into the orders list.
     */
    private val _availableOrders = MutableLiveData<AvailableOrderResponse>()
    val availableOrders: LiveData<AvailableOrderResponse> get() = _availableOrders

    /**
     * The list the screen draws; items carry header, open and selected flags set by the methods
     * below.
     */
    private val _orders = MutableLiveData<List<OrderX>>()
    val orders: LiveData<List<OrderX>> get() = _orders
    /**
     * Coordinates of the last getAvailableOrders call, reused when a hide or reset-hidden action
     * triggers a reload.
     */
    private var latitude = ""
    private var longitude = ""

    /**
     * Marks the first item and every item whose group differs from the one before it. Groups A, A,
     * B, A give header flags true, false, true, true, so a group met again later gets a second
     * header. It writes the flag on the given objects and returns the same instances; an empty
     * input gives an empty list.
     */
    private fun markGroupHeaders(list: List<OrderX>): List<OrderX> {
        var previous: OrderX? = null
        val result = ArrayList<OrderX>(list.size)

        for (i in list.indices) {
            val current = list[i]
            current.isHeaderShow = if (previous == null) true else current.group != previous.group
            result.add(current)
            previous = current
        }

        return result
    }

    /**
     * Accordion behaviour: the matching item is set to the opposite of the argument's isOpen and
     * every other item is closed. When no list has been loaded yet the value stays null.
     */
    fun toggleOrderOpen(order: OrderX) {
        val list = _orders.value?.map {
            if (it.id == order.id) {
                it.copy(isOpen = !order.isOpen)
            } else {
                it.copy(isOpen = false)
            }
        }
        _orders.value = list
    }

    /**
     * Returns early when the list is null or has no item with this id; minus then drops the first
     * element equal to the one found.
     */
    fun removeOrder(id: Int) {
        val orderToRemove: OrderX = _orders.value?.firstOrNull { it.id == id } ?: return
        _orders.value = _orders.value?.let {
            it - orderToRemove
        }
    }

    /**
     * Opens and selects the item with this id, closes the rest without touching their isSelected,
     * and returns its index for scrolling. With no match or no list it returns null; with
     * duplicate ids every match is selected and the last index wins.
     */
    fun selectOrder(id: Int): Int? {
        var idIx: Int? = null
        val list = _orders.value?.mapIndexed { ix, t ->
            if (t.id == id) {
                idIx = ix
                t.copy(isOpen = true, isSelected = true)
            } else {
                t.copy(isOpen = false)
            }
        }
        _orders.value = list
        return idIx
    }

    /**
     * Runs the request on the IO dispatcher. If the coroutine is no longer active it reports a
     * generic error and ends loading.
     */
    fun getAvailableOrders(latitude: String, longitude: String) = viewModelScope.launch(Dispatchers.IO) {
        if (!isActive) {
            ErrorLogger.info("launch stoped")
            postEvent(ViewEvent.ShowError("Что-то пошло не так, попробуйте повторить позднее"))
            state.postValue(OrderListEvent.LoadingFinished)
            return@launch
        }

        // Stored before the request, so later reloads reuse these coordinates even if this load
        // fails.
        this@OrdersListClientViewModel.latitude = latitude
        this@OrdersListClientViewModel.longitude = longitude

        state.postValue(OrderListEvent.Loading)
        try {
            val result = repositoryRetrofit.getAvailableOrders(latitude, longitude)
            // Results are handled on the main thread, so state may be set directly there.
            withContext(Dispatchers.Main) {
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        state.postValue(OrderListEvent.LoadingFinished)
                        // Each entry is cast to its model type. A missing key yields null, while a
                        // value of the wrong type throws and ends up in the catch below.
                        val map = result.data as HashMap<*, *>
                        val response = AvailableOrderResponse().apply {
                            code = map["code"] as Int?
                            orderStat = map["orderStat"] as OrderStatistics?
                            info = map["info"] as OrderInfo?
                            this.orders = map["orders"] as List<OrderX>?
                            message = map["message"] as String?
                            buttonInfo = map["buttonInfo"] as ButtonInfo?
                            settings = map["settings"] as SettingsAvailableOrder?
                        }
                        // The state is set at once here, while the LoadingFinished posted above is
                        // delivered after it on the main looper.
                        if (response.code == 1) {
                            state.value = OrderListEvent.FenteNor
                        }
                        _availableOrders.postValue(response)
                        // A successful response without orders posts an empty list.
                        _orders.postValue(markGroupHeaders(response.orders.orEmpty()))
                    }

                    ResultStatus.ERROR -> {
                        // A 666 result code is reported as a warning, and any other error code as
                        // an error.
                        if (result.code == 666) {
                            postEvent(ViewEvent.ShowWarning(result.message ?: "Ошибка"))
                        } else {
                            postEvent(ViewEvent.ShowError(result.message ?: "Ошибка"))
                        }
                        state.postValue(OrderListEvent.LoadingFinished)
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.ShowError("При загрузке данных произошла ошибка."))
                        state.postValue(OrderListEvent.LoadingFinished)
                    }

                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.ShowError("Отсутствует интернет. Проверьте соединение..."))
                        state.postValue(OrderListEvent.LoadingFinished)
                    }

                    else -> Unit
                }
            }
        } catch (e: Exception) {
            // Catches request failures as well as the cast failures above, and always ends
            // loading.
            ErrorLogger.info("error to load orders $e")
            postEvent(ViewEvent.ShowError("При загрузке данных произошла ошибка"))
            state.postValue(OrderListEvent.LoadingFinished)
        }
    }

    /**
     * After a successful hide it shows a snackbar with an empty action and reloads with the stored
     * coordinates as a separate coroutine. Exceptions are only logged, with no message to the
     * user.
     */
    fun hideOrder(order: OrderX) = viewModelScope.launch(Dispatchers.IO) {
        if (!isActive) {
            ErrorLogger.info("launch stoped")
            return@launch
        }
        try {
            val result = repositoryRetrofit.setHideOrder(order.id)
            withContext(Dispatchers.Main) {
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        postEvent(ViewEvent.ShowSnackbar("Заказ №${order.id} скрыт", order.id.toString()) {

                        })
                        getAvailableOrders(latitude, longitude)
                    }

                    ResultStatus.ERROR -> {
                        postEvent(ViewEvent.ShowError(result.message ?: "Ошибка"))
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.ShowError("При скрытии заказа возникла ошибка"))
                    }

                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.ShowError("Проверте подключение к интернету"))
                    }

                }
            }
        } catch (e: Exception) {
            ErrorLogger.error(e)
        }
    }

    /**
     * Handles the result on the IO thread, which is why every state change here uses postValue.
     */
    fun loadCheckOnline() = viewModelScope.launch(Dispatchers.IO) {
        if (!isActive) {
            ErrorLogger.info("launch stoped")
            return@launch
        }
        try {
            val result = repositoryRetrofit.checkOnlineGet()
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    val map = result.data as HashMap<*, *>
                    // A missing checkOnline entry makes this non-null cast throw, which the catch
                    // reports.
                    val checkOnline = (map["checkOnline"] as CheckOnline)
                    val comment = checkOnline.admin_public_comment

                    // A non-empty admin comment with status 2 opens a dialog that carries the next
                    // screen; otherwise that screen loads directly. step_1 == 1 picks
                    // OnlineProfile and any other value picks OnlineAvatar, so status 2, a comment
                    // and step_1 0 give a dialog with OnlineAvatar.
                    if (comment != null && comment != "" && checkOnline.status == 2) {
                        val fragment = if (checkOnline.step_1 == 1) OnlineProfile() else OnlineAvatar()
                        state.postValue(
                            OrderListEvent.ShowDialogCheckOnline(
                                message = comment,
                                title = "Информация",
                                fragment = fragment
                            )
                        )
                    } else {
                        if (checkOnline.step_1 == 1) {
                            state.postValue(OrderListEvent.LoadFragment(fragment = OnlineProfile()))
                        } else {
                            state.postValue(OrderListEvent.LoadFragment(fragment = OnlineAvatar()))
                        }
                    }
                }

                // Errors returned by the server are shown through a state dialog rather than a
                // ViewEvent.
                ResultStatus.ERROR -> {
                    state.postValue(OrderListEvent.ShowDialogEvent(result.message ?: "Ошибка", "Ошибка"))

                }

                ResultStatus.FATAL_ERROR -> {
                    postEvent(ViewEvent.ShowError("Произошла ошибка, обратитесь в службу поддержки"))

                }

                ResultStatus.NO_CONNECTING -> {
                    postEvent(ViewEvent.ShowError("Проверте подключение к интернету"))
                }

                else -> Unit
            }
        } catch (e: Exception) {
            ErrorLogger.error(e)
            postEvent(ViewEvent.ShowError("Произошла ошибка при загрузке данных"))
        }
    }

    /**
     * On success it only posts Refresh, so reloading is left to whoever observes the state.
     * Exceptions are logged without a message.
     */
    fun resetFilter() = viewModelScope.launch(Dispatchers.IO) {
        if (!isActive) {
            ErrorLogger.info("launch stoped")
            return@launch
        }
        try {
            val result = repositoryRetrofit.resetFilter()
            when (result.status) {
                ResultStatus.ERROR -> {
                    postEvent(ViewEvent.ShowError(result.message ?: "Ошибка"))
                }

                ResultStatus.NO_CONNECTING -> {
                    postEvent(ViewEvent.ShowError("Произошла ошибка"))
                }

                ResultStatus.FATAL_ERROR -> {
                    postEvent(ViewEvent.ShowError("Произошла ошибка"))
                }

                ResultStatus.SUCCESS -> {
                    state.postValue(OrderListEvent.Refresh)
                }

                else -> Unit
            }
        } catch (e: Exception) {
            ErrorLogger.error(e)
        }
    }

    /**
     * Runs on the main dispatcher, which is why state.value may be set directly here and in
     * finally.
     */
    fun resetHiddenOrders() = viewModelScope.launch {
        if (!isActive) {
            ErrorLogger.info("launch stoped")
            return@launch
        }
        state.value = OrderListEvent.Loading
        try {
            val result = repositoryRetrofit.clearHideOrder()
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // The reload is launched as its own coroutine and not awaited. The finally
                    // below therefore sets LoadingFinished first, and the reload later drives its
                    // own Loading and LoadingFinished pair.
                    getAvailableOrders(latitude, longitude)
                }

                ResultStatus.ERROR -> {
                    postEvent(ViewEvent.ShowError(result.message ?: "Ошибка"))

                }

                ResultStatus.FATAL_ERROR -> {
                    postEvent(ViewEvent.ShowError("Произошла ошибка при загрузке заказов"))
                }

                ResultStatus.NO_CONNECTING -> {
                    postEvent(ViewEvent.ShowError("Отсутствует интернет"))
                }

                else -> Unit
            }
        } catch (e: Exception) {
            ErrorLogger.error(e)
            postEvent(ViewEvent.ShowError("Произошла ошибка при загрузке заказов"))
        } finally {
            state.value = OrderListEvent.LoadingFinished
        }
    }

    /**
     * Only a successful user request changes state; every other status is ignored, and any
     * throwable caught by runCatching is only logged.
     */
    fun resetSettings() = viewModelScope.launch(Dispatchers.IO) {
        if (!isActive) {
            ErrorLogger.info("launch stoped")
            return@launch
        }
        runCatching {
            val result = repositoryRetrofit.getUser()
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    val map = result.data as HashMap<*, *>
                    // Commission becomes null when the settings entry is missing, while the user
                    // cast is non-null and throws when absent.
                    val settings = map["settings"] as FilterSettings?
                    val user = map["user"] as User
                    // Set on the main thread: a value posted from here would replace a state still
                    // pending (LoadingFinished), and one of the two would never arrive.
                    withContext(Dispatchers.Main) {
                        state.value = OrderListEvent.PremiumInfoEvent(
                            premiumInfo = user.premiumInfo,
                            comission = settings?.comission
                        )
                    }
                }

                else -> Unit
            }
        }.exceptionOrNull()?.let {
            ErrorLogger.error(it)
        }
    }

    /** Sets the state at once (main thread only), so a state posted before it still arrives. */
    fun setState(newState: OrderListEvent) {
        state.value = newState
    }

    /**
     * Safe from any thread; if several values are posted before the main thread runs, only the
     * last one is delivered.
     */
    fun postState(newState: OrderListEvent) {
        state.postValue(newState)
    }

    /**
     * Sends the message with the order id as a string, and shows the result of every status as a
     * ShowError event.
     */
    fun sendErrorInformationOnOrder(message: String, orderId: Int) = viewModelScope.launch(Dispatchers.IO) {
        if (!isActive) {
            ErrorLogger.info("launch stoped")
            return@launch
        }
        try {
            val result = repositoryRetrofit.sendErrorInformationOnOrder(message, orderId.toString())
            withContext(Dispatchers.Main) {
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        postEvent(ViewEvent.ShowError("Информация об ошибке в заказе №$orderId отправлена успешно"))
                    }

                    ResultStatus.ERROR -> {
                        postEvent(ViewEvent.ShowError(result.message ?: "Ошибка"))
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.ShowError("При отправки сообщения об ошибке возникла ошибка"))
                    }

                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.ShowError("Отсутствует интернет"))
                    }

                    else -> Unit
                }
                // Refresh is posted after every status, but not when the request throws.
                state.postValue(OrderListEvent.Refresh)
            }
        } catch (e: Exception) {
            ErrorLogger.error(e)
        }
    }

    /**
     * Runs on the main dispatcher and passes the arguments unchanged to the delegate's
     * requestOrderTaking.
     */
    fun takeOrder(orderId: String, orderText: String, isSource: Boolean) = viewModelScope.launch {
        if (!isActive) {
            ErrorLogger.info("launch stoped")
            return@launch
        }
        requestOrderTaking(orderId, orderText, isSource)
    }
}
