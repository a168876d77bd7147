/*
 * Lists the outcomes the payment screen can observe. The success and error cases carry a string,
 * and the rest are singletons.
 */
package com.app.peshkariki.Fragment.CheckOnline.melvimex

import app.ui.ArgsMarker

sealed class PaymentState: ArgsMarker {
    data class SuccessSendPayment(val desc: String): PaymentState()
    data class ErrorSendPayment(val messageError: String): PaymentState()
    object NoConnectionState: PaymentState()
    object FatalErrorState: PaymentState()
    object LoadingState: PaymentState()
}
