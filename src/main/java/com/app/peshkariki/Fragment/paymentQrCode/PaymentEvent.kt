package com.app.peshkariki.Fragment.paymentQrCode

/**
 * One-off events of the QR payment screen.
 */
sealed class PaymentEvent {
    object ShowLoadingEvent : PaymentEvent()
    object HideLoadingEvent : PaymentEvent()
    /** The QR code is on show: the screen starts polling its status. */
    object RetryEvent : PaymentEvent()
    object NavigateBackEvent : PaymentEvent()
    /**
     * A null message makes the screen show its own default error text.
     */
    data class ErrorEvent(val message: String? = null) : PaymentEvent()
}
