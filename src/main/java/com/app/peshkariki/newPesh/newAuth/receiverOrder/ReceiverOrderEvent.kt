/*
 * Events the receiver-order screen handles once each: a loading flag, an error message, or a toast
 * message.
 */
package com.app.peshkariki.newPesh.newAuth.receiverOrder

sealed class ReceiverOrderEvent {
    class ShowLoading(val loading: Boolean) : ReceiverOrderEvent()
    data class ShowError(val message: String) : ReceiverOrderEvent()
    data class ShowErrorToast(val message: String) : ReceiverOrderEvent()
}
