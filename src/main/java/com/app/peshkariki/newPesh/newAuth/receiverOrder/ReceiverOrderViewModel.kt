/*
 * Looks up a tracking order through the repository and publishes it as OrderTrackingState.
 * One-shot UI events go out through a buffered channel read as a flow. updateOrderInfo stores the
 * order id and user phone, and setSearchPhone then starts loadOrder, which reads both back. A
 * successful load replaces the state and records the order status.
 */
package com.app.peshkariki.newPesh.newAuth.receiverOrder

import android.text.Spanned

import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope

import app.ui.BaseViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import app.logging.ErrorLogger

import mappers.mapOrderToState

import orderTracking.OrderTrackingState

import app.repository.orderTracking.OrderTrackingRepository

import app.repository.RepositoryResult

class ReceiverOrderViewModel(
    private val repository: OrderTrackingRepository
) : BaseViewModel<OrderTrackingState>(OrderTrackingState()) {

    private var orderStatus: Int = -1
    private var searchPhone: String = ""
    private var courierPhone: String? = null

    /**
     * receiveAsFlow delivers each event to one collector only; events are not replayed to later
     * collectors.
     */
    private val _eventFlow = Channel<ReceiverOrderEvent>(Channel.BUFFERED)
    val eventFlow: Flow<ReceiverOrderEvent> = _eventFlow.receiveAsFlow()

    fun setSearchPhone(phone: String?) {
        phone?.let{
            // Null or empty input is ignored, so no request starts.
            if (it.isNotEmpty()){
                searchPhone = it
                loadOrder()
            }
        }
    }
    fun setCourierPhone(phone: String?) {
        courierPhone = phone
    }

    fun getCourierPhone(): String? {
        return courierPhone
    }

    fun loadOrder() {
        sendEvent(ReceiverOrderEvent.ShowLoading(true))
        viewModelScope.launch {
            try {
                val orderId = state.value?.orderId ?: ""
                val userPhone = state.value?.userPhone ?: ""

                val result = repository.searchTrackingOrder(orderId, userPhone, searchPhone)
                // Cleared after each call, so a later loadOrder without setSearchPhone searches
                // with an empty phone.
                searchPhone = ""
                sendEvent(ReceiverOrderEvent.ShowLoading(false))

                when(result) {
                    is RepositoryResult.Success -> {
                        // Replaces the whole state object, so values set by updateOrderInfo remain
                        // only if mapOrderToState fills them.
                        state.postValue(mapOrderToState(result.data.order))
                        orderStatus = result.data.order.orderStatus ?: -1
                    }
                    is RepositoryResult.Error -> sendEvent(ReceiverOrderEvent.ShowError(result.message))
                    is RepositoryResult.NoConnection -> sendEvent(ReceiverOrderEvent.ShowErrorToast("Нет подключения к интернету"))
                }
            } catch (e: Exception) {
                // Also clears loading here, because an exception thrown by the repository call
                // skips the earlier ShowLoading(false).
                sendEvent(ReceiverOrderEvent.ShowLoading(false))
                sendEvent(ReceiverOrderEvent.ShowErrorToast("Произошла ошибка при загрузке данных"))
                ErrorLogger.logException(e)
            }
        }
    }



    fun formatPhone(phoneCourier: String): String {
        // For example, "79001234567" becomes "+79001234567", while "" or "+7900" comes back
        // unchanged.
        return if (!phoneCourier.startsWith("+") && phoneCourier.isNotEmpty()) "+$phoneCourier" else phoneCourier
    }

    fun updateOrderInfo(orderId: String, userPhone: String) {
        val currentState = state.value
        // With a null state the copy is skipped, so loadOrder then sends empty strings.
        state.value = currentState?.copy(
            orderId = orderId,
            userPhone = userPhone
        )
    }

    fun isOrderCompleted(): Boolean {
        // Only statuses 4 and 5 count; the -1 default before any successful load gives false.
        return orderStatus == 4 || orderStatus == 5
    }

    private fun sendEvent(event: ReceiverOrderEvent) {
        viewModelScope.launch {
            _eventFlow.send(event)
        }
    }
    fun formatPhoneHtml(phoneCourier: String): Spanned {
        val formatted = formatPhone(phoneCourier)
        // u tags make the phone render underlined.
        val html = "<u>$formatted</u>"
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
