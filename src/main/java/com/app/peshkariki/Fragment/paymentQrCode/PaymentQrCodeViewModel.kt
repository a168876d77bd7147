/*
 * Drives a QR-code payment screen: getQrCode fetches a QR image for a dotId and stores it in the
 * shared state with status PAYMENT_IN_PROGRESS. getQrCodeStatus then polls the payment status
 * every ten seconds while that status holds. A polled or pushed SUCCESS_PAYMENT or ERROR_PAYMENT
 * result sends the screen back after five seconds, and one-off UI signals go out as PaymentEvent
 * values.
 */
package com.app.peshkariki.Fragment.paymentQrCode

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Model.responseRetrofit.ResponsePayBuQr
import com.app.peshkariki.Model.responseRetrofit.ResponsePayQrStatus
import app.ui.BaseViewModel
import app.logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import payment.qr.PaymentQRCodeState
import payment.qr.PaymentQrStatus

class PaymentQrCodeViewModel(private val repository: RepositoryRetrofit) :
    BaseViewModel<PaymentQRCodeState>(PaymentQRCodeState()) {

    /**
     * Buffered, so events sent before the screen starts collecting are kept; receiveAsFlow
     * delivers each event to only one collector.
     */
    private val eventChannel = Channel<PaymentEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        sendEvent(PaymentEvent.ShowLoadingEvent)
    }


    /**
     * Posts the new hint and status; SUCCESS_PAYMENT and ERROR_PAYMENT end the payment, so after a
     * 5000 ms pause the screen is told to navigate back.
     */
    private suspend fun handlePaymentQrCodeStatus(
        qrStatus: PaymentQrStatus
        , message : String
    ) {
        state.postValue(state.value?.copy(
            hint = message,
            qrStatus = qrStatus
        ))

        if (
            qrStatus == PaymentQrStatus.SUCCESS_PAYMENT ||
            qrStatus == PaymentQrStatus.ERROR_PAYMENT
        ) {
            withContext(Dispatchers.Default) {
                delay(5000L)
                sendEvent(PaymentEvent.NavigateBackEvent)
            }
        }

    }

    private fun handleQrCodeResponse(response: ResponsePayBuQr, dot: String) {
        if (response.status) {
            state.value = state.value?.copy(
                qrImage = response.qrImage,
                hint = response.information ?: "",
                informationForPayment = response.informationForPayment,
                qrStatus = PaymentQrStatus.PAYMENT_IN_PROGRESS,
                dotId = dot
            )
            // Sent only after the state holds PAYMENT_IN_PROGRESS and a dotId, the two values
            // getQrCodeStatus needs before it will poll.
            sendEvent(PaymentEvent.RetryEvent)
        } else {
            sendEvent(PaymentEvent.ErrorEvent(response.message))
        }
    }

    private suspend fun handleQrStatusResponse(data: ResponsePayQrStatus) {
        if (data.status) {
            val newStatus = PaymentQrStatus.fromCode(data.qrStatus)
            // Keeps the previous hint when the server sends no message, falling back to an empty
            // string.
            val message = data.message ?: state.value?.hint ?: ""
            handlePaymentQrCodeStatus(newStatus, message)
        } else {
            sendEvent(PaymentEvent.ErrorEvent(data.message))
        }
    }

    /**
     * Each event is sent from its own coroutine, so callers never suspend on the channel.
     */
    private fun sendEvent(event: PaymentEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun pushQrCodeStatusReceived(qrStatus :PaymentQrStatus,message :String) = viewModelScope.launch {
         handlePaymentQrCodeStatus(qrStatus,message)
    }

    fun getQrCode(dotId: String) = viewModelScope.launch {
        runCatching {
            val resultData = repository.getQrCode(dotId)
            withContext(Dispatchers.Main) {
                sendEvent(PaymentEvent.HideLoadingEvent)
                // A null response throws here, and onFailure reports it as a generic ErrorEvent.
                handleQrCodeResponse(resultData!!, dotId)
            }
        }.onFailure {
            sendEvent(PaymentEvent.ErrorEvent())
            ErrorLogger.log(it)
        }
    }

    private fun fetchQrCodeStatus(dot: String) {
        viewModelScope.launch {
            // With an empty dotId there is nothing to query, so neither a request nor an error
            // event is produced.
            if (dot.isEmpty()) return@launch
            runCatching {
                val data = repository.getQrCodeStatus(dot)

                withContext(Dispatchers.Main) {
                    handleQrStatusResponse(data!!)
                }
            }.onFailure {
                sendEvent(PaymentEvent.ErrorEvent())
                ErrorLogger.log(it)
            }
        }
    }

    /**
     * Emits Unit once at the start and again after each 10 s wait. It ends at once unless the
     * status is PAYMENT_IN_PROGRESS, and it leaves the loop when a fetched or pushed status
     * replaces that value.
     */
    fun getQrCodeStatus(): Flow<Unit> = flow {
        if (state.value?.qrStatus != PaymentQrStatus.PAYMENT_IN_PROGRESS) return@flow
        emit(Unit) // Запустил функцию

        while (true) {
            if (!state.value?.qrImage.isNullOrEmpty()) {
                val dot = state.value?.dotId ?: ""
                // fetchQrCodeStatus launches its own coroutine, so the request is not awaited, and
                // its result may arrive during the following delay.
                fetchQrCodeStatus(dot)
            }

            delay(10000)

            if (state.value?.qrStatus != PaymentQrStatus.PAYMENT_IN_PROGRESS) {
                break
            }

            emit(Unit) // Продолжил запрашивать данные
        }
    }
}
